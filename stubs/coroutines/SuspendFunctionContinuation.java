// Stand-in for the ContinuationImpl that Kotlin's createCoroutineUnintercepted makes for a non-empty context (an anonymous class of the stdlib): runs the block when first resumed.
package coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SuspendFunctionContinuation extends ContinuationImpl {
    private final Function2 block;
    private final Object receiver;
    private int label;

    public SuspendFunctionContinuation(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Kotlin throws IllegalStateException on a third resume; this stub returns the result
        // instead.
        return label++ == 0 ? block.invoke(receiver, this) : result;
    }
}
