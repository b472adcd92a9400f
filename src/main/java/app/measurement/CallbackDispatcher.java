/*
 * Routes many unrelated callbacks through one class whose int mode decides what the untyped target
 * field holds. The target can be a CountDownLatch for the task listeners and the foreground wait,
 * a JsonEncoderConfig for encoding, an EventConnectorImpl for crash events, a CrashController, a
 * MeasurementServiceHost or MeasurementFrontend for logEvent, a SessionManager for session checks,
 * or a ConnectActivity or GroupActivity for clicks. Most methods cast target to the type they
 * expect, so the constructor and mode must match the methods a caller will use; a mismatch throws
 * ClassCastException. Session work flows from checkSessionTimeout or checkAppForeground into
 * startSession, and LiveData changes flow from onChanged into handleClick.
 */
package app.measurement;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import analytics.AnalyticsEventListener;
import androidx.lifecycle.Observer;
import checks.NullChecks;
import com.google.android.gms.internal.measurement.T4;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.jalmero.vcoding.MainApplication;
import com.jalmero.vcoding.R;
import com.jalmero.vcoding.view.ConnectActivity;
import com.jalmero.vcoding.view.GroupActivity;
import app.model.AppConfig;
import connector.EventConnectorImpl;
import crashlytics.CrashController;
import crashlytics.TaskWaiter;
import crashlytics.UncaughtExceptionCallable;
import dispatch.IndexedRunnable;
import encoders.JsonEncoderConfig;
import encoders.JsonValueWriter;
import filters.OriginFilter;
import settings.SettingsProvider;
import tasks.FailureListener;
import tasks.ResultListener;
import tasks.SuccessListener;
import tasks.Task;
import time.WallClock;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

public final class CallbackDispatcher implements SuccessListener, ResultListener, FailureListener, AnalyticsEventListener, Observer<Object> {
    /**
     * Picks the branch in logEvent (0 or not), checkAppForeground (1 or not) and handleClick (13
     * or not). The constructors set it to 12, 6, 3 or a value the caller chooses.
     */
    public final int mode;
    /**
     * Receiver of every cast below. The SwipeDismissBehavior constructor never assigns it, so it
     * stays null on those instances.
     */
    public Object target;

    /**
     * Mode 12, with the shared AppConfig as target.
     */
    public CallbackDispatcher() {
        this.mode = 12;
        this.target = MainApplication.defaultConfig;
    }

    /**
     * Configures the given behavior instead of storing it. Alpha fades between 0.1 and 0.6 of the
     * view width, and only start-to-end swipes dismiss.
     */
    public CallbackDispatcher(SwipeDismissBehavior behavior) {
        this.mode = 6;
        // Throws NullPointerException for a null behavior before any setter runs.
        behavior.getClass();
        behavior.setStartAlphaSwipeDistance(0.1f);
        behavior.setEndAlphaSwipeDistance(0.6f);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    /**
     * The int argument is ignored. The latch starts at count 1, so the first call to onSuccess,
     * onFailure or onResult releases every thread waiting in checkAppForeground.
     */
    public CallbackDispatcher(int n) {
        this.mode = 3;
        this.target = new CountDownLatch(1);
    }

    public CallbackDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * All three task callbacks count the same latch down. Once it reaches zero, further calls
     * change nothing.
     */
    @Override
    public void onSuccess() {
        ((CountDownLatch) this.target).countDown();
    }


    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onResult(Object result) {
        ((CountDownLatch) this.target).countDown();
    }


    /**
     * Returns whatever writeTo managed to write into an in-memory buffer. An IOException is
     * swallowed, so a failure yields partial or empty text rather than an exception.
     */
    public String encodeToString(Object object) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(object, stringWriter);
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    /**
     * A new JsonValueWriter is built on each call from the config's object and value encoder maps,
     * its fallback encoder and its null-skipping switch. add, finish and flush run in that order,
     * so buffered text reaches writer only at the end.
     */
    public void writeTo(Object object, Writer writer) throws IOException {
        JsonEncoderConfig encoderConfig = (JsonEncoderConfig) this.target;
        JsonValueWriter valueWriter = new JsonValueWriter(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
        valueWriter.add(object);
        valueWriter.finish();
        valueWriter.jsonWriter.flush();
    }

    @Override
    public void recordAppExceptionEvent(Bundle bundle) {
        EventConnectorImpl connectorImpl = (EventConnectorImpl) this.target;
        connectorImpl.getClass();
        // Drops the event when origin "clx" is excluded or the bundle fails
        // OriginFilter.isAllowed. Otherwise the caller's bundle is changed in place by adding _r =
        // 1 before it is posted.
        if (OriginFilter.excludedOrigins.contains("clx") || !OriginFilter.isAllowed(bundle)) {
            return;
        }
        bundle.putLong("_r", 1L);
        j0_2 service = (j0_2) connectorImpl.sdk.client;
        service.getClass();
        // Sends the bundle as an "_ae" event with origin "clx" through the connector's client.
        service.b(new t0_2(service, "clx", "_ae", bundle));
    }

    /**
     * Holds the controller's monitor for the whole run, so crashes from several threads on the
     * same controller are handled one at a time. The report work runs on the controller's
     * background worker, stamped with the wall-clock time of the crash, while this thread waits in
     * TaskWaiter.await. A TimeoutException is logged as a settings timeout and any other exception
     * is logged as a handling error; neither propagates.
     */
    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable throwable) {
        CrashController controller = (CrashController) this.target;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.backgroundWorker.submit(new UncaughtExceptionCallable(controller, currentTimeMillis, throwable, thread, settingsProvider));
            try {
                TaskWaiter.await(task);
            } catch (TimeoutException timeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    public void logEvent(String appId, String eventName, Bundle bundle) {
        // Any mode other than 0 treats target as a MeasurementServiceHost. A null or empty appId
        // is written to the service's error log, or dropped without a trace when serviceInstance
        // is null. A non-empty appId is posted to the host's scheduler inside an IndexedRunnable
        // that carries this dispatcher and the arguments.
        if (this.mode != 0) {
            if (TextUtils.isEmpty(appId)) {
                MeasurementService service = ((MeasurementServiceHost) this.target).serviceInstance;
                if (service == null) {
                    return;
                }
                MeasurementLog log = service.logger;
                MeasurementService.checkInitialized(log);
                log.errorLog.logValue(eventName, "AppId not known when logging event");
                return;
            }
            ((MeasurementServiceHost) this.target).scheduler().post(new IndexedRunnable(this, appId, eventName, bundle, 5));
            return;
        }
        // Mode 0 treats target as a MeasurementFrontend. A non-empty appId throws
        // IllegalStateException; otherwise the event is logged at once with origin "auto", both
        // boolean flags true and the current wall-clock time.
        if (!TextUtils.isEmpty(appId)) {
            ((MeasurementFrontend) this.target).service.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        MeasurementFrontend frontend = (MeasurementFrontend) this.target;
        ((WallClock) frontend.clock()).getClass();
        frontend.logEventInternal("auto", eventName, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void onChanged(Object value) {
        // Both the case-13 path and the default path reach handleClick, so every mode forwards the
        // value. It must be an Integer view id, or the cast throws.
        switch (this.mode) {
            default: {
                this.handleClick((Integer) value);
                return;
            }
            case 13:
        }
        this.handleClick((Integer) value);
    }

    /**
     * Runs checkOnWorkerThread and ensureInitialized first. An expiry found at timestamp marks a
     * session as pending and, when GATED_FEATURE is on, resets the service client. A session still
     * pending from an earlier call is also started here. The flag parameter is not read.
     */
    public void checkSessionTimeout(boolean flag, long timestamp) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkOnWorkerThread();
        sessionManager.ensureInitialized();
        if (sessionManager.persistedState().isSessionExpired(timestamp)) {
            ((SessionManager) this.target).persistedState().sessionPending.set(true);
            T4.a();
            if (((SessionManager) this.target).config().isFlagEnabled(null, ConfigFlags.GATED_FEATURE)) {
                ((SessionManager) this.target).serviceClient().reset();
            }
        }
        sessionManager = (SessionManager) this.target;
        // Written before startSession and even when no session starts, so the last activity time
        // is stored even if startSession returns early because the service is disabled.
        sessionManager.persistedState().lastActivityTime.set(timestamp);
        if (((SessionManager) this.target).persistedState().sessionPending.get()) {
            this.startSession(timestamp);
        }
    }

    /**
     * Outside mode 1 this only blocks until the latch reaches zero, as after a task callback on an
     * instance built with the int constructor. In mode 1 a session starts only when the stored
     * session has expired at the current time and the process importance is IMPORTANCE_FOREGROUND.
     * An expired session seen in the background is just marked pending, and a later
     * checkSessionTimeout starts it.
     */
    public void checkAppForeground() {
        try {
            if (this.mode != 1) {
                ((CountDownLatch) this.target).await();
                return;
            }
            SessionManager sessionManager = (SessionManager) this.target;
            sessionManager.checkOnWorkerThread();
            PersistedState state = sessionManager.persistedState();
            ((WallClock) ((SessionManager) this.target).clock()).getClass();
            if (state.isSessionExpired(System.currentTimeMillis())) {
                ((SessionManager) this.target).persistedState().sessionPending.set(true);
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    ((SessionManager) this.target).log().debugLog.log("Detected application was in foreground");
                    ((WallClock) ((SessionManager) this.target).clock()).getClass();
                    this.startSession(System.currentTimeMillis());
                }
            }
        } catch (Throwable throwable) {
            // InterruptedException from await, or any other throwable, leaves unchanged even
            // though the method declares no checked exception.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns at once when the service is disabled. The session id is the timestamp in whole
     * seconds, so 125999 ms gives 125. That id is set as user property _sid, stored, sent in an
     * "_s" event, and the pending mark is cleared. An "_ssr" event carrying _ffr follows only when
     * the stored ffr value is non-empty.
     */
    public void startSession(long timestamp) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkOnWorkerThread();
        if (!sessionManager.service.isEnabled()) return;
        sessionManager = (SessionManager) this.target;
        sessionManager.persistedState().lastActivityTime.set(timestamp);
        ((WallClock) sessionManager.clock()).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // This debug line logs elapsed realtime since boot, not the wall-clock timestamp used for
        // the session id.
        sessionManager.log().debugLog.logValue(elapsedRealtime, "Session started, time");
        long sessionId = timestamp / 1000L;
        sessionManager.frontend().setUserProperty("auto", "_sid", sessionId, timestamp);
        sessionManager.persistedState().sessionId.set(sessionId);
        sessionManager.persistedState().sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        sessionManager.frontend().logEvent(timestamp, bundle, "auto", "_s");
        String ffr = sessionManager.persistedState().ffrValue.get();
        if (TextUtils.isEmpty(ffr)) return;
        Bundle ffrBundle = new Bundle();
        ffrBundle.putString("_ffr", ffr);
        sessionManager.frontend().logEvent(timestamp, ffrBundle, "auto", "_ssr");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T gets a checked throwable past the compiler. The RuntimeException
        // return type lets callers write throw rethrow(t).
        throw (T) th;
    }

    /**
     * Mode 13 drives the ConnectActivity screen, and any other mode drives the GroupActivity
     * keypad. An id that matches no branch is ignored.
     */
    public void handleClick(final Integer viewId) {
        switch (mode) {
            case 13: {
                if (viewId.equals(Integer.valueOf(R.id.btn_back))) {
                    ((ConnectActivity) target).onBackPressed();
                }
                // Cycles toggle from 0 up to maxIndex inclusive, then wraps to 0. With maxIndex 2
                // the presses give 1, 2, 0.
                if (viewId.equals(Integer.valueOf(R.id.btn_connect_toggle))) {
                    if (((ConnectActivity) target).viewModel.toggle.get() < ((ConnectActivity) target).viewModel.settings.getState().maxIndex) {
                        ((ConnectActivity) target).viewModel.toggle.set(((ConnectActivity) target).viewModel.toggle.get() + 1);
                        return;
                    }
                    ((ConnectActivity) target).viewModel.toggle.set(0);
                }
                return;
            }
            default: {
                if (viewId.equals(Integer.valueOf(R.id.btn_back))) {
                    ((GroupActivity) target).onBackPressed();
                    return;
                }
                // Acts only while busy.get() is true. The group number is labelA followed by
                // labelB, e.g. "3" and "5" give "35".
                if (viewId.equals(Integer.valueOf(R.id.btn_confirm))) {
                    if (((GroupActivity) target).viewModel.busy.get()) {
                        // Stores the joined number in the shared AppConfig before the toast reads
                        // it back and the activity finishes.
                        AppConfig appConfig = (AppConfig) ((GroupActivity) target).viewModel.items.config;
                        String string = (String) ((GroupActivity) target).viewModel.labelA.get() + (String) ((GroupActivity) target).viewModel.labelB.get();
                        appConfig.getClass();
                        NullChecks.checkParameterNotNull(string, "<set-?>");
                        appConfig.groupNumber = string;
                        Toast.makeText(((GroupActivity) target).getApplicationContext(), "Grouping Number : " + ((AppConfig) ((GroupActivity) target).viewModel.items.config).groupNumber, Toast.LENGTH_LONG).show();
                        ((GroupActivity) target).finish();
                    }
                    return;
                }
                // Each digit key shifts left: the old labelB moves into labelA and the digit
                // becomes labelB, so pressing 3 then 5 leaves labelA "3" and labelB "5". Keys one
                // to seven do nothing when labelB already holds that digit, so a doubled digit
                // such as 33 can't be entered.
                if (viewId.equals(Integer.valueOf(R.id.key_one))) {
                    if (Objects.equals(((GroupActivity) target).viewModel.labelB.get(), "1")) {
                        return;
                    }
                    ((GroupActivity) target).viewModel.labelA.set((String) ((GroupActivity) target).viewModel.labelB.get());
                    ((GroupActivity) target).viewModel.labelB.set("1");
                    return;
                }
                if (viewId.equals(Integer.valueOf(R.id.key_two))) {
                    if (Objects.equals(((GroupActivity) target).viewModel.labelB.get(), "2")) {
                        return;
                    }
                    ((GroupActivity) target).viewModel.labelA.set((String) ((GroupActivity) target).viewModel.labelB.get());
                    ((GroupActivity) target).viewModel.labelB.set("2");
                    return;
                }
                if (viewId.equals(Integer.valueOf(R.id.key_three))) {
                    if (Objects.equals(((GroupActivity) target).viewModel.labelB.get(), "3")) {
                        return;
                    }
                    ((GroupActivity) target).viewModel.labelA.set((String) ((GroupActivity) target).viewModel.labelB.get());
                    ((GroupActivity) target).viewModel.labelB.set("3");
                    return;
                }
                if (viewId.equals(Integer.valueOf(R.id.key_four))) {
                    if (Objects.equals(((GroupActivity) target).viewModel.labelB.get(), "4")) {
                        return;
                    }
                    ((GroupActivity) target).viewModel.labelA.set((String) ((GroupActivity) target).viewModel.labelB.get());
                    ((GroupActivity) target).viewModel.labelB.set("4");
                    return;
                }
                if (viewId.equals(Integer.valueOf(R.id.key_five))) {
                    if (Objects.equals(((GroupActivity) target).viewModel.labelB.get(), "5")) {
                        return;
                    }
                    ((GroupActivity) target).viewModel.labelA.set((String) ((GroupActivity) target).viewModel.labelB.get());
                    ((GroupActivity) target).viewModel.labelB.set("5");
                    return;
                }
                if (viewId.equals(Integer.valueOf(R.id.key_six))) {
                    if (Objects.equals(((GroupActivity) target).viewModel.labelB.get(), "6")) {
                        return;
                    }
                    ((GroupActivity) target).viewModel.labelA.set((String) ((GroupActivity) target).viewModel.labelB.get());
                    ((GroupActivity) target).viewModel.labelB.set("6");
                    return;
                }
                if (viewId.equals(Integer.valueOf(R.id.key_seven))) {
                    if (Objects.equals(((GroupActivity) target).viewModel.labelB.get(), "7")) {
                        return;
                    }
                    ((GroupActivity) target).viewModel.labelA.set((String) ((GroupActivity) target).viewModel.labelB.get());
                    ((GroupActivity) target).viewModel.labelB.set("7");
                    return;
                }
                // Unlike the other digit keys, zero shifts even when labelB is already "0".
                if (viewId.equals(Integer.valueOf(R.id.key_zero))) {
                    ((GroupActivity) target).viewModel.labelA.set((String) ((GroupActivity) target).viewModel.labelB.get());
                    ((GroupActivity) target).viewModel.labelB.set("0");
                    return;
                }
                // Undoes one shift: labelA moves back into labelB and labelA resets to "0", so
                // "3","5" becomes "0","3".
                if (viewId.equals(Integer.valueOf(R.id.btn_erase))) {
                    ((GroupActivity) target).viewModel.labelB.set((String) ((GroupActivity) target).viewModel.labelA.get());
                    ((GroupActivity) target).viewModel.labelA.set("0");
                    return;
                }
            }
        }
    }
}
