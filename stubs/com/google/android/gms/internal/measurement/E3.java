// Plain stand-in for an analytics-SDK internal (supplier of the G3 flag set); not the vendor's code.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class E3 {
    public static final Supplier<D3> j = G3::new;
}
