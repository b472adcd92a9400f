// Plain stand-in for an analytics-SDK internal (supplier of the M3 flag set); not the vendor's code.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class K3 {
    public static final Supplier<J3> j = M3::new;
}
