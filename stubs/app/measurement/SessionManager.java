// Plain stand-in for an analytics-SDK internal (the session manager running on the service's worker thread); not the vendor's code.
package app.measurement;

import time.WallClock;

public final class SessionManager {
    public final MeasurementService service;
    private final MeasurementFrontend frontend;
    private final PersistedState state = new PersistedState();
    private final ServiceClient client = new ServiceClient();
    // The thread that made the manager is its worker thread.
    private final Thread worker = Thread.currentThread();

    public SessionManager(MeasurementService service, MeasurementFrontend frontend) {
        this.service = service;
        this.frontend = frontend;
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void ensureInitialized() {
        MeasurementService.checkInitialized(frontend);
    }

    public PersistedState persistedState() {
        return state;
    }

    public MeasurementService config() {
        return service;
    }

    public ServiceClient serviceClient() {
        return client;
    }

    public WallClock clock() {
        return service.clock;
    }

    public MeasurementLog log() {
        return service.logger;
    }

    public MeasurementFrontend frontend() {
        return frontend;
    }

    public static final class ServiceClient {
        public int resets;

        public void reset() {
            resets++;
        }
    }
}
