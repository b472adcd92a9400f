// Stand-in for Kotlin stdlib's mapOf(vararg Pair) (MapsKt); keeps the pairs' order.
package H2;

import G2.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> M(c_2[] pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (c_2 pair : pairs) map.put((K) pair.first, (V) pair.second);
        return map;
    }
}
