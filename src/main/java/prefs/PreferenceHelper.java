/*
 * The constructor stores its context in a static field, so every reader uses the context of the
 * most recently built instance.
 */
package prefs;

import android.content.Context;

/**
 * Keeps the context that the app's preferences ("com.thessumsoft.booster") are read through.
 */
public final class PreferenceHelper {
    public static Context context;

    public PreferenceHelper(Context context) {
        PreferenceHelper.context = context;
    }
}
