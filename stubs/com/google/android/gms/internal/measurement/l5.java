// Plain stand-in for an analytics-SDK internal (supplier of the n5 flag set); not the vendor's code.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class l5 {
    public static final Supplier<o5> j = n5::new;
}
