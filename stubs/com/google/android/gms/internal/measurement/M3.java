// Plain stand-in for an analytics-SDK internal (a flag set: long flag a, read as an int); not the vendor's code.
package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

public final class M3 implements J3 {
    public static final ConfigFlags a = new ConfigFlags(100L);
}
