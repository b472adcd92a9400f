// Plain stand-in for the analytics listener that receives crash-report events; not the vendor's code.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void recordAppExceptionEvent(Bundle bundle);
}
