// Stand-in for Kotlin stdlib helpers (listOf, addSuppressed) and Guava's lenient "%s" format.
package E1;

import java.util.Arrays;
import java.util.List;

public final class b_2 {
    // Replaces each %s in turn; args left over are appended in square brackets.
    public static String o(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        for (int p; i < args.length && (p = template.indexOf("%s", start)) != -1; start = p + 2) {
            sb.append(template, start, p).append(args[i++]);
        }
        sb.append(template, start, template.length());
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) sb.append(", ").append(args[i++]);
            sb.append(']');
        }
        return sb.toString();
    }

    public static void b(Throwable th, Throwable other) {
        if (th != other) th.addSuppressed(other);
    }

    public static <T> List<T> q(T[] elements) {
        return Arrays.asList(elements);
    }
}
