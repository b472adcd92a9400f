/*
 * Static entry points into one shared LogHub; nothing prints until sinks are added to hub.
 */
package logging;

/**
 * The app's shared log hub: log writes at debug priority (3), info at info priority (4).
 */
public final class AppLogger {
    public static final LogHub hub = new LogHub();

    public static void log(Object message) {
        // String.valueOf turns a null message into the text "null".
        hub.log(3, String.valueOf(message));
    }

    public static void info(Object message) {
        hub.log(4, String.valueOf(message));
    }
}
