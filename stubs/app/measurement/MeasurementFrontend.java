// Plain stand-in for an analytics-SDK internal (the front end that logs events, user properties and consent); not the vendor's code.
package app.measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import time.WallClock;

public final class MeasurementFrontend implements MeasurementComponent {
    public record Event(String origin, String name, Bundle params, long timestamp) {
    }

    public final MeasurementService service;
    public final List<Event> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    // Consent calls in order, e.g. "apply", "collection false 5", "change 7 true false", "notify".
    public final List<String> consentCalls = new ArrayList<>();
    public ConsentSettings consent;

    public MeasurementFrontend(MeasurementService service) {
        this.service = service;
    }

    public WallClock clock() {
        return service.clock;
    }

    public MeasurementService config() {
        return service;
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timestamp) {
        events.add(new Event(origin, name, params, timestamp));
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        events.add(new Event(origin, name, params, timestamp));
    }

    public void setUserProperty(String origin, String name, Object value, long timestamp) {
        userProperties.put(name, value);
    }

    public void applyConsent(ConsentSettings settings) {
        consent = settings;
        consentCalls.add("apply");
    }

    public void updateCollectionState(boolean enabled, long time) {
        consentCalls.add("collection " + enabled + " " + time);
    }

    public static void handleConsentChange(MeasurementFrontend frontend, ConsentSettings settings, long time, boolean flag1, boolean flag2) {
        frontend.consentCalls.add("change " + time + " " + flag1 + " " + flag2);
    }

    public static void notifyConsentChange(MeasurementFrontend frontend, ConsentSettings settings, ConsentSettings previous) {
        frontend.consentCalls.add("notify");
    }
}
