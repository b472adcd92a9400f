// Plain stand-in for an analytics-SDK internal (supplier of the h5 flag set); not the vendor's code.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class f5 {
    public static final Supplier<i5> j = h5::new;
}
