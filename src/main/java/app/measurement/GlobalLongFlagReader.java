/*
 * Supplies a Long flag value through FlagValueSource from one shared INSTANCE. get() casts
 * E3.j.get() to D3 and G3, reads G3.V.a(), and throws NullPointerException instead of returning
 * null.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.D3;
import com.google.android.gms.internal.measurement.E3;
import com.google.android.gms.internal.measurement.G3;

public final class GlobalLongFlagReader implements FlagValueSource {
    public static final GlobalLongFlagReader INSTANCE = new GlobalLongFlagReader();

    @Override
    public final Object get() {
        ((G3) ((D3) E3.j.get())).getClass();
        Long l = (Long) G3.V.a();
        l.getClass();
        return l;
    }
}
