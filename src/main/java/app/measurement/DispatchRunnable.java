/*
 * Carries a deferred call to one of two owners, chosen by the kind each constructor fixes: 0 for
 * consent updates on a MeasurementFrontend, 1 for screen changes on a ScreenTracker. For kind 0,
 * run() applies the first consent and then handles the change with the stored time. Only when
 * GATED_FEATURE is on does it also notify the change with both settings. Every other kind reports
 * both ScreenInfo values to the tracker with time and flag.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.T4;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final MeasurementComponent owner;
    public final long time;

    public DispatchRunnable(MeasurementFrontend owner, ConsentSettings first, long time, boolean flag, ConsentSettings second) {
        this.kind = 0;
        this.first = first;
        this.time = time;
        this.flag = flag;
        this.second = second;
        this.owner = owner;
    }

    public DispatchRunnable(ScreenTracker owner, ScreenInfo first, ScreenInfo second, long time, boolean flag) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.time = time;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MeasurementFrontend frontend = (MeasurementFrontend) this.owner;
                ConsentSettings consent = (ConsentSettings) this.first;
                frontend.applyConsent(consent);
                // Passes false where MeasurementTaskRunnable passes true, and passes no
                // collection-state update before it.
                MeasurementFrontend.handleConsentChange(frontend, consent, this.time, false, this.flag);
                T4.a();
                if (!frontend.config().isFlagEnabled(null, ConfigFlags.GATED_FEATURE)) return;
                MeasurementFrontend.notifyConsentChange(frontend, consent, (ConsentSettings) this.second);
                return;
            }
            default:
        }
        ((ScreenTracker) this.owner).onScreenChange((ScreenInfo) this.first, (ScreenInfo) this.second, this.time, this.flag, null);
    }
}
