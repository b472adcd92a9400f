// Stand-in for Kotlin stdlib's StringsKt replace(String, String) and split(vararg String).
package X2;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public static String E(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }

    // Kotlin split: keeps empty parts; an empty delimiter matches at every index, so "00" gives ["", "0", "0", ""].
    public static List<String> G(CharSequence s, String[] delimiters) {
        String text = s.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int searchFrom = 0;
        while (searchFrom <= text.length()) {
            int found = -1;
            int length = 0;
            for (int index = searchFrom; index <= text.length() && found < 0; index++) {
                for (String d : delimiters) {
                    if (text.startsWith(d, index)) {
                        found = index;
                        length = d.length();
                        break;
                    }
                }
            }
            if (found < 0) break;
            parts.add(text.substring(start, found));
            start = found + length;
            searchFrom = start + (length == 0 ? 1 : 0);
        }
        parts.add(text.substring(start));
        return parts;
    }
}
