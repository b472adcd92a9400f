// Plain stand-in for an analytics-SDK internal (holds the service and its worker scheduler); not the vendor's code.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceHost {
    public MeasurementService serviceInstance;
    private final Scheduler scheduler = new Scheduler();

    public Scheduler scheduler() {
        return scheduler;
    }

    // Keeps the work posted for the worker thread, in order.
    public static final class Scheduler {
        public final List<Runnable> posted = new ArrayList<>();

        public void post(Runnable task) {
            posted.add(task);
        }
    }
}
