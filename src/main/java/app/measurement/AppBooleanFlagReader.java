/*
 * Supplies a Boolean flag value through FlagValueSource from one shared INSTANCE. get() casts
 * f5.j.get() to i5 and then h5, reads h5.a.a(), and throws NullPointerException instead of
 * returning null.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f5;
import com.google.android.gms.internal.measurement.h5;
import com.google.android.gms.internal.measurement.i5;

public final class AppBooleanFlagReader implements FlagValueSource {
    public static final AppBooleanFlagReader INSTANCE = new AppBooleanFlagReader();

    @Override
    public final Object get() {
        ((h5) ((i5) f5.j.get())).getClass();
        // The null check on the next line runs before the value is returned, so a missing flag
        // fails here and not at the caller.
        Boolean value = (Boolean) h5.a.a();
        value.getClass();
        return value;
    }
}
