// Plain stand-in for the Kotlin runtime's parameter null check; not the vendor's code.
package checks;

public final class NullChecks {
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            // Kotlin's own message also names the calling class and method.
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
