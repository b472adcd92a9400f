// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl: resuming runs invokeSuspend and hands its outcome to the completion.
package K2;

import I2.e_2;
import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class a_2 implements e_2 {
    public final e_2 completion;

    protected a_2(e_2 completion) {
        this.completion = completion;
    }

    // create(value, completion): only suspend lambdas override it.
    public e_2 a(Object value, e_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    protected abstract Object invokeSuspend(Object result) throws Throwable;

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return;
        } catch (Throwable th) {
            outcome = new Result.Failure(th);
        }
        completion.resumeWith(outcome);
    }
}
