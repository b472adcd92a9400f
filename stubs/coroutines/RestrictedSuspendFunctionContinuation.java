// Stand-in for the RestrictedContinuationImpl that Kotlin's createCoroutineUnintercepted makes for the empty context (an anonymous class of the stdlib): runs the block when first resumed.
package coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class RestrictedSuspendFunctionContinuation extends BaseContinuationImpl {
    private final Object receiver;
    private final Function2 block;
    private int label;

    public RestrictedSuspendFunctionContinuation(Object receiver, Continuation completion, Function2 block) {
        // Kotlin requires an empty completion context here; this stub does not check it.
        super(completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Kotlin throws on a third resume; this stub returns the result.
        ResultKt.throwOnFailure(result);
        // A block that suspended is resumed here with its final result.
        return label++ == 0 ? block.invoke(receiver, this) : result;
    }
}
