/*
 * Returns the application-wide context kept in MainApplication.appContext, for code that has no
 * activity at hand.
 */
package appcontext;

import android.content.Context;

import com.jalmero.vcoding.MainApplication;

public final class AppContextProvider {
    public static Context getContext() {
        return MainApplication.appContext;
    }
}
