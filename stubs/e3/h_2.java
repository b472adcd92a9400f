// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation: resumes the continuation through the dispatcher.
package e3;

import I2.e_2;
import I2.j_2;
import Z2.u_2;

public final class h_2 implements e_2 {
    public final u_2 dispatcher;
    public final e_2 continuation;

    public h_2(u_2 dispatcher, e_2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public j_2 g() {
        return continuation.g();
    }

    @Override
    public void resumeWith(Object result) {
        dispatcher.dispatch(g(), () -> continuation.resumeWith(result));
    }
}
