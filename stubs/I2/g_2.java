// Stand-in for kotlin.coroutines.ContinuationInterceptor: a context element found under f_2.i.
package I2;

public interface g_2 extends j_2 {
    @Override
    default Object k(Object key) {
        return key == f_2.i ? this : null;
    }
}
