/*
 * Robolectric tests of the measurement helpers reached through CallbackDispatcher: session start
 * and timeout bookkeeping over one MeasurementService, frontend and SessionManager, origin
 * filtering of app-exception events, JSON encoding of a map, and a latch that blocks a caller
 * until success is signalled. Assertions read the events and user properties the frontend records.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.t0_2;
import connector.EventConnectorImpl;
import encoders.JsonEncoderConfig;
import filters.OriginFilter;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private final MeasurementService service = new MeasurementService();
    private final MeasurementFrontend frontend = new MeasurementFrontend(service);
    /**
     * Frontend and session manager are built on the same service instance, and the dispatcher on
     * the session manager, so each test reads one chain of state.
     */
    private final SessionManager sessions = new SessionManager(service, frontend);
    private final CallbackDispatcher dispatcher = new CallbackDispatcher(1, sessions);

    /**
     * Event names in recording order, so whole sequences can be compared.
     */
    private List<String> eventNames() {
        return frontend.events.stream().map(MeasurementFrontend.Event::name).collect(Collectors.toList());
    }

    @Test
    public void startSessionRecordsSessionIdAndSsrOnlyWithStoredFfr() {
        PersistedState state = sessions.persistedState();
        state.sessionPending.set(true);
        // Timestamps are in milliseconds, but the session id is kept in seconds, so 1712345678901
        // becomes 1712345678 with the remainder dropped.
        dispatcher.startSession(1712345678901L);
        assertEquals(1712345678L, frontend.userProperties.get("_sid"));
        assertEquals(1712345678L, state.sessionId.get());
        assertFalse(state.sessionPending.get());
        assertEquals(List.of("_s"), eventNames());
        assertEquals(1712345678L, frontend.events.get(0).params().getLong("_sid"));

        state.ffrValue.set("ffr-1");
        // With a stored ffr value a start logs _s followed by _ssr carrying that value; without
        // one, as in the first start, only _s is logged.
        dispatcher.startSession(1712345679000L);
        assertEquals(List.of("_s", "_s", "_ssr"), eventNames());
        assertEquals("ffr-1", frontend.events.get(2).params().getString("_ffr"));

        service.enabled = false;
        // A disabled service records nothing, so the count stays at three.
        dispatcher.startSession(1712345680000L);
        assertEquals(3, frontend.events.size());
    }

    @Test
    public void checkSessionTimeoutStartsSessionOnlyWhenExpired() {
        dispatcher.checkSessionTimeout(false, 1712345678901L);
        // The second check comes 60 seconds later and starts no new session, yet it still moves
        // the last activity time forward.
        dispatcher.checkSessionTimeout(false, 1712345678901L + 60_000L);
        assertEquals(List.of("_s"), eventNames());
        assertEquals(1712345678901L + 60_000L, sessions.persistedState().lastActivityTime.get());
    }

    @Test
    public void exceptionEventIsDroppedForExcludedClxAndPostedWithR() {
        j0_2 client = new j0_2();
        CallbackDispatcher connector = new CallbackDispatcher(0, new EventConnectorImpl(client));
        Bundle bundle = new Bundle();
        bundle.putString("fatal", "1");
        // The excluded-origin set is static, so it is cleared in finally to keep it from reaching
        // the second call and other tests.
        OriginFilter.excludedOrigins.add("clx");
        try {
            connector.recordAppExceptionEvent(bundle);
        } finally {
            OriginFilter.excludedOrigins.clear();
        }
        assertTrue(client.logged.isEmpty());

        connector.recordAppExceptionEvent(bundle);
        t0_2 event = client.logged.get(0);
        assertEquals("clx", event.origin);
        assertEquals("_ae", event.name);
        assertEquals(1L, event.params.getLong("_r"));
    }

    @Test
    public void encodeToStringWritesMapAsJson() {
        CallbackDispatcher encoder = new CallbackDispatcher(2, new JsonEncoderConfig());
        // A LinkedHashMap keeps insertion order, which fixes the key order expected in the JSON.
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        map.put("name", "robot");
        map.put("steps", List.of(1, 2));
        map.put("pen", true);
        assertEquals("{\"name\":\"robot\",\"steps\":[1,2],\"pen\":true}", encoder.encodeToString(map));
    }

    @Test
    public void latchReleasedByOnSuccessLetsCheckAppForegroundReturn() throws InterruptedException {
        CallbackDispatcher latch = new CallbackDispatcher(0);
        Thread waiter = new Thread(latch::checkAppForeground);
        waiter.start();
        // After 200 ms the thread is still waiting; onSuccess releases it, and it ends within two
        // seconds.
        waiter.join(200);
        assertTrue(waiter.isAlive());
        latch.onSuccess();
        waiter.join(2000);
        assertFalse(waiter.isAlive());
    }
}
