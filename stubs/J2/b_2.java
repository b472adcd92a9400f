// Stand-in for the RestrictedContinuationImpl that Kotlin's createCoroutineUnintercepted makes for the empty context: runs the block when first resumed.
package J2;

import I2.e_2;
import I2.j_2;
import I2.k_2;
import K2.a_2;
import Q2.p_2;
import kotlin.Result;

public final class b_2 extends a_2 {
    private final Object receiver;
    private final p_2 block;
    private int label;

    public b_2(Object receiver, e_2 completion, p_2 block) {
        super(completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    public j_2 g() {
        return k_2.i;
    }

    @Override
    protected Object invokeSuspend(Object result) throws Throwable {
        if (result instanceof Result.Failure failure) throw failure.exception;
        // A block that suspended is resumed here with its final result.
        return label++ == 0 ? block.invoke(receiver, this) : result;
    }
}
