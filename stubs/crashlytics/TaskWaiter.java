// Plain stand-in for the crash reporter's bounded wait for a task; not the vendor's code.
package crashlytics;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import tasks.Task;

public final class TaskWaiter {
    private static final long TIMEOUT_SECONDS = 4;

    public static Object await(Task task) throws InterruptedException, ExecutionException, TimeoutException {
        return task.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }
}
