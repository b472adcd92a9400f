// Plain stand-in for an analytics-SDK internal (a flag set: boolean flag a); not the vendor's code.
package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

public final class n5 implements o5 {
    public static final ConfigFlags a = new ConfigFlags(Boolean.FALSE);
}
