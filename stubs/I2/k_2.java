// Stand-in for kotlin.coroutines.EmptyCoroutineContext.
package I2;

public final class k_2 implements j_2 {
    public static final k_2 i = new k_2();

    private k_2() {
    }

    @Override
    public Object k(Object key) {
        return null;
    }
}
