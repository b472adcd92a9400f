// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: k caches the intercepted continuation.
package K2;

import I2.e_2;
import I2.j_2;

public abstract class c_2 extends a_2 {
    private final j_2 context;
    public e_2 k;

    protected c_2(e_2 completion, j_2 context) {
        super(completion);
        this.context = context;
    }

    @Override
    public j_2 g() {
        return context;
    }
}
