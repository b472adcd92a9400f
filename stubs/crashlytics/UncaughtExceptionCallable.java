// Plain stand-in for the crash reporter's task that records an uncaught exception; not the vendor's code.
package crashlytics;

import java.util.concurrent.Callable;
import settings.SettingsProvider;

public final class UncaughtExceptionCallable implements Callable<Object> {
    private final CrashController controller;
    private final long timestamp;
    private final Throwable error;
    private final Thread thread;

    /**
     * settings is ignored here, though Crashlytics reads settings when handling the crash.
     */
    public UncaughtExceptionCallable(CrashController controller, long timestamp, Throwable error, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public Object call() {
        controller.reports.add(new CrashController.Report(timestamp, error, thread.getName()));
        return null;
    }
}
