// Stand-in for kotlin.UninitializedPropertyAccessException.
package G2;

public final class h_2 extends RuntimeException {
    public h_2(String message) {
        super(message);
    }
}
