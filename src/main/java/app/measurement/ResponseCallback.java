/*
 * Reports one completion in a single call: a name, an int status, an optional error, raw response
 * bytes and a header map.
 */
package app.measurement;

import java.util.Map;

public interface ResponseCallback {
    void onComplete(String name, int status, Throwable error, byte[] response, Map headers);
}
