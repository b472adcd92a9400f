// Stand-in for the ContinuationImpl that Kotlin's createCoroutineUnintercepted makes for a non-empty context: runs the block when first resumed.
package J2;

import I2.e_2;
import I2.j_2;
import Q2.p_2;
import kotlin.Result;

public final class c_2 extends K2.c_2 {
    private final p_2 block;
    private final Object receiver;
    private int label;

    public c_2(e_2 completion, j_2 context, p_2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) throws Throwable {
        if (result instanceof Result.Failure failure) throw failure.exception;
        return label++ == 0 ? block.invoke(receiver, this) : result;
    }
}
