/*
 * Runs a consent update on a MeasurementFrontend later, using values captured at construction. It
 * applies the target consent and updates collection state with false and startTime. It then
 * handles the change using elapsed, true and the flag. Only when GATED_FEATURE is on does it
 * notify the change from target to extra. It differs from DispatchRunnable kind 0 in the
 * collection-state step and in passing true.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.T4;

public final class MeasurementTaskRunnable implements Runnable {
   public final MeasurementFrontend owner;
   public final ConsentSettings target;
   public final long startTime;
   public final long elapsed;
   public final boolean flag;
   public final ConsentSettings extra;

   public MeasurementTaskRunnable(MeasurementFrontend owner, ConsentSettings target, long startTime, long elapsed, boolean flag, ConsentSettings extra) {
      super();
      this.target = target;
      this.startTime = startTime;
      this.elapsed = elapsed;
      this.flag = flag;
      this.extra = extra;
      this.owner = owner;
   }

   @Override
   public final void run() {
      MeasurementFrontend owner = this.owner;
      ConsentSettings target = this.target;
      owner.applyConsent(target);
      owner.updateCollectionState(false, this.startTime);
      MeasurementFrontend.handleConsentChange(
         this.owner,
         this.target,
         this.elapsed,
         true,
         this.flag
      );
      T4.a();
      if (owner.config().isFlagEnabled(null, ConfigFlags.GATED_FEATURE)) {
         MeasurementFrontend.notifyConsentChange(owner, target, this.extra);
      }
   }
}
