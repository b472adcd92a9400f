// Stand-in for Kotlin stdlib's StringsKt toIntOrNull(String).
package X2;

public final class f_2 {
    public static Integer t(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
