/*
 * Supplies a Long flag value through FlagValueSource from one shared INSTANCE. get() casts
 * E3.j.get() to D3 and then G3, reads G3.b.a(), and throws NullPointerException instead of
 * returning null.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.D3;
import com.google.android.gms.internal.measurement.E3;
import com.google.android.gms.internal.measurement.G3;

public final class AppLongFlagReader implements FlagValueSource {
    public static final AppLongFlagReader INSTANCE = new AppLongFlagReader();

    @Override
    public final Object get() {
        ((G3) ((D3) E3.j.get())).getClass();
        Long l = (Long) G3.b.a();
        l.getClass();
        return l;
    }
}
