// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl, whose cache field is private: intercepted caches the intercepted continuation.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final CoroutineContext context;
    /**
     * Kotlin's field is private and set by intercepted(); this stub has no such method.
     */
    public Continuation intercepted;

    protected ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
