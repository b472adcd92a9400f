// Plain stand-in for the analytics filter of event origins and parameters; not the vendor's code.
package filters;

import android.os.Bundle;
import java.util.HashSet;
import java.util.Set;

public final class OriginFilter {
    public static final Set<String> excludedOrigins = new HashSet<>();
    public static final Set<String> blockedParams = new HashSet<>();

    // A bundle is allowed when none of its keys is a blocked parameter.
    public static boolean isAllowed(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (blockedParams.contains(key)) {
                return false;
            }
        }
        return true;
    }
}
