// Plain stand-in for an asynchronous task (hands on to FutureTask); not the vendor's code.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class Task extends FutureTask<Object> {
    public Task(Callable<Object> work) {
        super(work);
    }
}
