// Plain stand-in for an analytics-SDK internal (session state kept across launches); not the vendor's code.
package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class PersistedState {
    private static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
    public final AtomicBoolean sessionPending = new AtomicBoolean();
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> ffrValue = new AtomicReference<>();

    public boolean isSessionExpired(long timestamp) {
        return timestamp - lastActivityTime.get() > SESSION_TIMEOUT_MILLIS;
    }
}
