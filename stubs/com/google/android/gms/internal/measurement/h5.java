// Plain stand-in for an analytics-SDK internal (a flag set: boolean flag a); not the vendor's code.
package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

public final class h5 implements i5 {
    public static final ConfigFlags a = new ConfigFlags(Boolean.TRUE);
}
