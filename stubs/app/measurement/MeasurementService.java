// Plain stand-in for an analytics-SDK internal (the measurement service: log, clock, enabled state and flag config); not the vendor's code.
package app.measurement;

import time.WallClock;

public final class MeasurementService {
    public final MeasurementLog logger = new MeasurementLog();
    public final WallClock clock = new WallClock();
    public boolean enabled = true;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFlagEnabled(String appId, ConfigFlags flag) {
        return Boolean.TRUE.equals(flag.a());
    }
}
