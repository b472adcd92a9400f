// Stand-in for kotlin.coroutines.CoroutineContext: k(key) gets the element under that key, or null.
package I2;

public interface j_2 {
    Object k(Object key);
}
