/*
 * Supplies an Integer flag value from one shared INSTANCE by narrowing the Long read from M3.a.a()
 * after casting K3.j.get() to J3 and M3.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.J3;
import com.google.android.gms.internal.measurement.K3;
import com.google.android.gms.internal.measurement.M3;

public final class GlobalIntFlagReader implements FlagValueSource {
    public static final GlobalIntFlagReader INSTANCE = new GlobalIntFlagReader();

    @Override
    public final Object get() {
        ((M3) ((J3) K3.j.get())).getClass();
        // The int cast keeps the low 32 bits, so 4294967297 becomes 1. A null Long throws
        // NullPointerException when unboxed.
        return (int) ((Long) M3.a.a()).longValue();
    }
}
