// Plain stand-in for the crash reporter's controller and its background worker; not the vendor's code.
package crashlytics;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import tasks.Task;

public final class CrashController {
    public record Report(long timestamp, Throwable error, String threadName) {
    }

    public final Worker backgroundWorker = new Worker();
    public final List<Report> reports = new CopyOnWriteArrayList<>();

    public static final class Worker {
        public Task submit(Callable<Object> work) {
            // Crashlytics runs these in order on one executor; here each task gets a thread.
            Task task = new Task(work);
            Thread thread = new Thread(task, "crash-worker");
            thread.setDaemon(true);
            thread.start();
            return task;
        }
    }
}
