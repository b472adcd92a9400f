/*
 * Passes the priority straight to Log.println, so 3 is Log.DEBUG and 4 is Log.INFO.
 */
package printing;

import android.util.Log;

/**
 * Prints a message through android.util.Log.
 */
public final class LogPrinter {
    public final int role;

    public LogPrinter(int role) {
        this.role = role;
    }

    public void print(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
