/*
 * Plain JUnit tests of the general helpers in VoiceCommandUtils: index and range checks with their
 * exact messages, null checks whose traces start at the caller, closing that folds a close failure
 * into an earlier one, coroutine interception and creation, dependency ordering of components, and
 * capacity growth. Done, Step and the recording dispatcher let the coroutine tests watch results
 * and dispatches without an event loop.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import coroutines.ContinuationImpl;
import coroutines.RestrictedSuspendFunctionContinuation;
import coroutines.SuspendFunctionContinuation;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

import org.junit.Test;

// The general helpers touch no Android class, so plain JUnit runs them.
public class VoiceCommandUtilsTest {

    @Test
    public void indexChecksNameTheFailingBound() {
        // Each failing call breaks one bound, and its message names that bound together with the
        // values involved.
        assertEquals("end index (1) must not be less than start index (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> VoiceCommandUtils.checkPositionIndexes(2, 1, 5)).getMessage());
        assertEquals("start index (-1) must not be negative",
                assertThrows(IndexOutOfBoundsException.class, () -> VoiceCommandUtils.checkPositionIndexes(-1, 2, 5)).getMessage());
        assertEquals("end index (6) must not be greater than size (5)",
                assertThrows(IndexOutOfBoundsException.class, () -> VoiceCommandUtils.checkPositionIndexes(0, 6, 5)).getMessage());
        // An element index must be below size, so 3 in a list of 3 fails, while the next line
        // shows 3 is still a valid position.
        assertEquals("index (3) must be less than size (3)",
                assertThrows(IndexOutOfBoundsException.class, () -> VoiceCommandUtils.checkElementIndex(3, 3)).getMessage());
        VoiceCommandUtils.checkPositionIndex(3, 3);
        assertEquals("negative size: -1",
                assertThrows(IllegalArgumentException.class, () -> VoiceCommandUtils.checkPositionIndex(0, -1)).getMessage());
        // The second argument is the lower bound and the upper one is 1073741823, so a lower bound
        // of 1073741824 is rejected; in range, 5 with a lower bound of 10 comes back as 10.
        assertEquals("min (1073741824) must be less than or equal to max (1073741823)",
                assertThrows(IllegalArgumentException.class, () -> VoiceCommandUtils.constrainToRange(5, 1073741824)).getMessage());
        assertEquals(10, VoiceCommandUtils.constrainToRange(5, 10));
    }

    @Test
    public void nullChecksTrimTheTraceToTheCaller() {
        NullPointerException plain = assertThrows(NullPointerException.class, () -> VoiceCommandUtils.checkNotNull(null));
        // The top frame is this test class, so the helper's own frames have been removed from the
        // trace.
        assertEquals(getClass().getName(), plain.getStackTrace()[0].getClassName());
        assertEquals("get(...) must not be null", assertThrows(NullPointerException.class,
                () -> VoiceCommandUtils.checkNotNullAppended(null, "get(...)")).getMessage());
        NullPointerException param = assertThrows(NullPointerException.class, () -> VoiceCommandUtils.throwIfParameterNull(null, "text"));
        // The message names the calling test method and the parameter name that was passed in.
        assertTrue(param.getMessage(), param.getMessage().matches(
                "Parameter specified as non-null is null: method app\\.voice\\.VoiceCommandUtilsTest\\..*, parameter text"));
        RuntimeException lateinit = assertThrows(UninitializedPropertyAccessException.class, () -> VoiceCommandUtils.throwUninitializedProperty("config"));
        assertEquals("lateinit property config has not been initialized", lateinit.getMessage());
        assertEquals(getClass().getName(), lateinit.getStackTrace()[0].getClassName());
    }

    @Test
    public void closeQuietlyKeepsTheEarlierFailure() {
        IOException closeError = new IOException("close");
        Closeable failing = () -> { throw closeError; };
        Throwable earlier = new IllegalStateException("earlier");
        // With an earlier failure the close error is attached to it as suppressed instead of being
        // thrown; with null it is thrown as is.
        VoiceCommandUtils.closeQuietly(failing, earlier);
        assertSame(closeError, earlier.getSuppressed()[0]);
        assertSame(closeError, assertThrows(IOException.class, () -> VoiceCommandUtils.closeQuietly(failing, null)));
    }

    // A completion that records what it was resumed with.
    static class Done implements Continuation {
        final CoroutineContext context;
        Object result;

        Done(CoroutineContext context) {
            this.context = context;
        }

        public CoroutineContext getContext() {
            return context;
        }

        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /**
     * A ContinuationImpl whose completion is a Done and whose body echoes the result it is resumed
     * with.
     */
    static class Step extends ContinuationImpl {
        Step(CoroutineContext context) {
            super(new Done(context), context);
        }

        protected Object invokeSuspend(Object result) {
            return result;
        }
    }

    /**
     * Blocks handed to the dispatcher are kept instead of run, so a test can count dispatches.
     */
    private final List<Runnable> dispatched = new ArrayList<>();
    private final CoroutineDispatcher dispatcher = new CoroutineDispatcher() {
        public void dispatch(CoroutineContext context, Runnable block) {
            dispatched.add(block);
        }
    };

    @Test
    public void interceptedWrapsOnceThroughTheContextsInterceptor() {
        Step step = new Step(dispatcher);
        DispatchedContinuation wrapped = (DispatchedContinuation) VoiceCommandUtils.intercepted(step);
        // The wrapper takes the dispatcher from the step's context and holds the step itself; a
        // second call returns the same wrapper, so wrapping happens once.
        assertSame(dispatcher, wrapped.dispatcher);
        assertSame(step, wrapped.continuation);
        assertSame(wrapped, VoiceCommandUtils.intercepted(step));
        // Resuming the wrapper goes through the dispatcher, which records exactly one block.
        wrapped.resumeWith("go");
        assertEquals(1, dispatched.size());

        Step bare = new Step(EmptyCoroutineContext.INSTANCE);
        // With no interceptor in the context, or for a continuation that is not a
        // ContinuationImpl, the input comes back unchanged.
        assertSame(bare, VoiceCommandUtils.intercepted(bare));
        Done notImpl = new Done(dispatcher);
        assertSame(notImpl, VoiceCommandUtils.intercepted(notImpl));
    }

    @Test
    public void createdCoroutineRunsTheBlockAndReportsFailure() {
        Done done = new Done(EmptyCoroutineContext.INSTANCE);
        Continuation coroutine = VoiceCommandUtils.createCoroutineUnintercepted("robot", done, (receiver, c) -> receiver + " ready");
        // With the empty context the coroutine is a RestrictedSuspendFunctionContinuation; the
        // second case, built on a dispatcher context, is a SuspendFunctionContinuation.
        assertTrue(coroutine instanceof RestrictedSuspendFunctionContinuation);
        // Resuming runs the block with the receiver and hands its return value to the completion;
        // throwOnFailure then lets that plain value pass.
        coroutine.resumeWith(null);
        assertEquals("robot ready", done.result);
        VoiceCommandUtils.throwOnFailure(done.result);

        Done failed = new Done(dispatcher);
        Continuation failing = VoiceCommandUtils.createCoroutineUnintercepted(null, failed, (receiver, c) -> {
            throw new IllegalStateException("boom");
        });
        assertTrue(failing instanceof SuspendFunctionContinuation);
        failing.resumeWith(null);
        // A throwing block resumes the completion with a failure, which throwOnFailure rethrows
        // with the original message.
        assertEquals("boom", assertThrows(IllegalStateException.class, () -> VoiceCommandUtils.throwOnFailure(failed.result)).getMessage());
    }

    private static Component component(Class<?> provides, Class<?> needs, int multiple) {
        // A component with no needed type has no dependencies; the int given last goes to the
        // Component constructor, and the test below shows that 1 lets two components provide one
        // type.
        Set<Dependency> deps = needs == null ? Set.of() : Set.of(new Dependency(new Qualified(needs), 1, 0));
        return new Component(Set.of(new Qualified(provides)), deps, multiple);
    }

    private static void resolve(Component... components) {
        VoiceCommandUtils.resolveDependencyOrder(new ArrayList<>(List.of(components)));
    }

    @Test
    public void dependencyOrderingReportsCyclesAndDuplicates() {
        // A component listed before the one it needs still resolves, and a dependency that no
        // component provides is not an error.
        resolve(component(String.class, Integer.class, 0), component(Integer.class, null, 0));
        resolve(component(String.class, Long.class, 0));

        String cycle = assertThrows(DependencyCycleException.class,
                () -> resolve(component(String.class, Integer.class, 0), component(Integer.class, String.class, 0))).getMessage();
        assertTrue(cycle, cycle.startsWith("Dependency cycle detected: ["));
        assertTrue(cycle, cycle.contains("java.lang.String") && cycle.contains("java.lang.Integer"));

        assertEquals("Multiple components provide java.lang.String.", assertThrows(IllegalArgumentException.class,
                () -> resolve(component(String.class, null, 0), component(String.class, null, 0))).getMessage());
        resolve(component(String.class, null, 1), component(String.class, null, 1));
    }

    @Test
    public void newCapacityGrowsByHalfOrToAPowerOfTwo() {
        // Growing from 10 to at least 40 gives 64, and to at least 12 gives 16, each the next
        // power of two above the minimum; near the top the result stops at Integer.MAX_VALUE, and
        // a negative minimum fails an assertion.
        assertEquals(64, VoiceCommandUtils.newCapacity(10, 40));
        assertEquals(16, VoiceCommandUtils.newCapacity(10, 12));
        assertEquals(Integer.MAX_VALUE, VoiceCommandUtils.newCapacity(Integer.MAX_VALUE - 1, Integer.MAX_VALUE));
        assertThrows(AssertionError.class, () -> VoiceCommandUtils.newCapacity(10, -1));
    }
}
