// Stand-in for kotlinx.coroutines.CoroutineDispatcher: an interceptor that runs blocks where it chooses.
package Z2;

import I2.g_2;
import I2.j_2;

public abstract class u_2 implements g_2 {
    public abstract void dispatch(j_2 context, Runnable block);
}
