/*
 * Supplies a Boolean flag value through FlagValueSource from one shared INSTANCE. get() casts
 * l5.j.get() to o5 and then n5, reads n5.a.a(), and throws NullPointerException instead of
 * returning null.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.l5;
import com.google.android.gms.internal.measurement.n5;
import com.google.android.gms.internal.measurement.o5;

public final class GlobalBooleanFlagReader implements FlagValueSource {
    public static final GlobalBooleanFlagReader INSTANCE = new GlobalBooleanFlagReader();

    @Override
    public final Object get() {
        ((n5) ((o5) l5.j.get())).getClass();
        Boolean value = (Boolean) n5.a.a();
        value.getClass();
        return value;
    }
}
