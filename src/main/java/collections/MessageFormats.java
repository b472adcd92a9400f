/*
 * Small list helpers.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MessageFormats {
    public static ArrayList arrayListOf(Object[] values) {
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList that can
        // grow.
        return new ArrayList(Arrays.asList(values));
    }

    public static int lastIndex(List list) {
        // Returns -1 for an empty list.
        return list.size() - 1;
    }
}
