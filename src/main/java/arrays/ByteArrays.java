/*
 * Concatenates byte arrays.
 */
package arrays;

public final class ByteArrays {
    /** The bytes of first followed by those of second. */
    public static byte[] plus(byte[] first, byte[] second) {
        // Allocates a new array sized to both lengths and leaves the inputs unchanged; {1,2} plus
        // {3} gives {1,2,3}.
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
