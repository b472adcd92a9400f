// Plain stand-in for an analytics-SDK internal (the service's error and debug log); not the vendor's code.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementLog {
    public final Channel errorLog = new Channel();
    public final Channel debugLog = new Channel();

    public static final class Channel {
        public final List<String> messages = new ArrayList<>();

        public void log(String message) {
            messages.add(message);
        }

        public void logValue(Object value, String message) {
            messages.add(message + ": " + value);
        }
    }
}
