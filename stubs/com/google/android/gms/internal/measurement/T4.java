// Plain stand-in for an analytics-SDK internal (a feature-support check whose result its callers drop); not the vendor's code.
package com.google.android.gms.internal.measurement;

public final class T4 {
    public static void a() {
    }
}
