// Plain stand-in for an analytics-SDK internal (a flag set: long flags b and V); not the vendor's code.
package com.google.android.gms.internal.measurement;

import app.measurement.ConfigFlags;

public final class G3 implements D3 {
    public static final ConfigFlags b = new ConfigFlags(3600000L);
    public static final ConfigFlags V = new ConfigFlags(1000L);
}
