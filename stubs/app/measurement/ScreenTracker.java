// Plain stand-in for an analytics-SDK internal (tracks the current screen); not the vendor's code.
package app.measurement;

import android.os.Bundle;

public final class ScreenTracker implements MeasurementComponent {
    public ScreenInfo current;
    public ScreenInfo previous;
    public long changedAt;

    public void onScreenChange(ScreenInfo screen, ScreenInfo previous, long time, boolean flag, Bundle extras) {
        this.current = screen;
        this.previous = previous;
        this.changedAt = time;
    }
}
