// Stand-in for kotlin.coroutines.ContinuationInterceptor.Key.
package I2;

public final class f_2 {
    public static final f_2 i = new f_2();

    private f_2() {
    }
}
