/*
 * Collects static helpers of three kinds. The first kind is argument and index checks that throw
 * with formatted messages and trimmed stack traces. The second is coroutine plumbing for creating,
 * intercepting and unwrapping continuations and results. The third is fuzzy matching of spoken
 * text against command words: each space-separated word is scored with LevenshteinMatcher, the
 * highest strict score is kept, and the winner is rewritten into a canonical phrase, with a count
 * word added for movement commands. Candidate phrases are read from string resources through
 * AppContextProvider on every call, so a context must be available before either matcher runs.
 * resolveDependencyOrder builds a provider graph of components and counts how many can be peeled
 * off to detect cycles.
 */
package app.voice;

import com.google.common.base.Strings;
import com.google.firebase.components.Component;
import com.google.firebase.components.CycleDetector;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

import appcontext.AppContextProvider;
import coroutines.ContinuationImpl;
import coroutines.RestrictedSuspendFunctionContinuation;
import coroutines.SuspendFunctionContinuation;
import drawing.Painter;
import logging.AppLogger;
import similarity.LevenshteinMatcher;
import util.ResourceHelper;

import android.util.Log;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.jalmero.vcoding.R;

/**
 * Abstract only because of drawAt; every other member is static, so the helpers are called on the
 * class without an instance.
 */
public abstract class VoiceCommandUtils {
    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise the
     * first argument's equals decides.
     */
    public static boolean areEqual(Object object, Object other) {
        return object == null ? other == null : object.equals(other);
    }

    /**
     * Builds the message for a position index that is out of range; callers only reach it after a
     * range check has failed, so a non-negative index is reported as exceeding size. A negative
     * size is itself a caller error and throws instead of returning a message.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size >= 0) {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        } else {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
    }

    /**
     * Valid element indexes are 0 to size - 1. For example, index 5 with size 5 fails with "index
     * (5) must be less than size (5)", while a negative index is reported as negative before size
     * is looked at.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size >= 0) {
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                // A negative size with a non-negative out-of-range index yields
                // IllegalArgumentException, not IndexOutOfBoundsException.
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Trimming the trace makes the NullPointerException start at the caller rather than inside
     * this helper.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            RuntimeException nullPointerException = new NullPointerException();
            VoiceCommandUtils.sanitizeStackTrace(VoiceCommandUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Same as checkNotNull, but the given message is used as the exception text.
     */
    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            RuntimeException nullPointerException = new NullPointerException(message);
            VoiceCommandUtils.sanitizeStackTrace(VoiceCommandUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * The exception text is the given expression followed by " must not be null".
     */
    public static void checkNotNullAppended(Object value, String expression) {
        if (value == null) {
            RuntimeException nullPointerException = new NullPointerException(expression.concat(" must not be null"));
            VoiceCommandUtils.sanitizeStackTrace(VoiceCommandUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Reports the method that received the null. The first loop finds the first frame belonging to
     * this class, the second skips every consecutive frame of this class, and the frame right
     * after them is the caller. When this is reached through another helper here, such as
     * intercepted, the reported method is the one that called that helper.
     */
    public static void throwIfParameterNull(Object value, String paramName) {
        if (value == null) {
            int frame;
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = VoiceCommandUtils.class.getName();
            for (frame = 0; !stackTrace[frame].getClassName().equals(name); frame++) {
            }
            while (stackTrace[frame].getClassName().equals(name)) {
                frame++;
            }
            StackTraceElement stackTraceElement = stackTrace[frame];
            RuntimeException nullPointerException = new NullPointerException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + paramName);
            VoiceCommandUtils.sanitizeStackTrace(VoiceCommandUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * A position index may equal size, unlike an element index: with size 5, index 5 passes and 6
     * throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(VoiceCommandUtils.badPositionIndex(index, size, "index"));
        }
    }

    /**
     * Checks a half-open range from start to end within size; start equal to end is allowed and
     * means an empty range.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names the first problem found: a bad start first, then a bad end, and
            // only when both lie in [0, size] the reversed order. For example, (3, 2, 5) gives
            // "end index (2) must not be less than start index (3)".
            throw new IndexOutOfBoundsException((start >= 0 && start <= size) ? (end >= 0 && end <= size) ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : VoiceCommandUtils.badPositionIndex(end, size, "end index") : VoiceCommandUtils.badPositionIndex(start, size, "start index"));
        }
    }

    /**
     * A null closeable does nothing, whether or not cause is set.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier failure, a close() error propagates. With an earlier failure, a
                // close() error goes to ExceptionsKt.addSuppressed with cause, not thrown from
                // this method.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeFailure) {
                    ExceptionsKt.addSuppressed(cause, closeFailure);
                }
            }
        } catch (Throwable failure) {
            // Whatever close() throws on the cause == null path, including checked exceptions,
            // leaves this method unchanged through rethrow without being wrapped.
            throw VoiceCommandUtils.rethrow(failure);
        }
    }

    public static int constrainToRange(int value, int min) {
        // A min above the fixed upper bound 1073741823 has no valid result, so it throws before
        // clamping.
        if (min > 1073741823) {
            throw new IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), Integer.valueOf(1073741823)));
        }
        // Clamps value into [min, 1073741823]. For example, (5, 10) gives 10 and (2000000000, 0)
        // gives 1073741823.
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * Starts a suspend block with a receiver and a completion continuation without going through
     * any dispatcher. A block that is itself a BaseContinuationImpl builds its own fresh
     * continuation through create; any other Function2 is wrapped, and the completion's context
     * chooses the wrapper type.
     */
    public static Continuation createCoroutineUnintercepted(Object receiver, Continuation continuation, Function2 block) {
        Continuation wrappedContinuation;
        VoiceCommandUtils.throwIfParameterNull(block, "<this>");
        VoiceCommandUtils.throwIfParameterNull(continuation, "completion");
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) block).create(receiver, continuation);
        }
        CoroutineContext context = continuation.getContext();
        // This is an identity comparison, so only that exact context instance takes the
        // RestrictedSuspendFunctionContinuation wrapper.
        if (context == EmptyCoroutineContext.INSTANCE) {
            wrappedContinuation = new RestrictedSuspendFunctionContinuation(receiver, continuation, block);
        } else {
            wrappedContinuation = new SuspendFunctionContinuation(continuation, context, block, receiver);
        }
        return wrappedContinuation;
    }

    /**
     * Wraps the exception in Result.Failure so it can travel as a result value; throwOnFailure
     * unwraps and rethrows it.
     */
    public static final Result.Failure createFailure(Throwable th) {
        VoiceCommandUtils.throwIfParameterNull(th, "exception");
        return new Result.Failure(th);
    }

    /**
     * Subclasses draw at the given point with the given painter; this is the only instance member.
     */
    public abstract void drawAt(float x, float y, Painter painter);

    // Orders the components by their dependencies and throws if a dependency cycle remains.
    public static void resolveDependencyOrder(ArrayList<Component> components) {
        // Keys pair an interface with allowMultiple, so a single-provider and a multi-provider
        // registration of the same interface are separate entries.
        Map<CycleDetector.Dep, Set<CycleDetector.ComponentNode>> nodeMap = new HashMap<>(components.size());

        for (Component ele : components) {
            CycleDetector.ComponentNode node = new CycleDetector.ComponentNode(ele);

            for (Qualified provide : (Set<Qualified>) ele.providedInterfaces) {
                // A nonzero component type marks all of its interfaces as allowed to have several
                // providers.
                boolean allowMultiple = ele.type != 0;
                CycleDetector.Dep key = new CycleDetector.Dep(provide, allowMultiple);

                if (!nodeMap.containsKey(key)) nodeMap.put(key, new HashSet<>());

                Set<CycleDetector.ComponentNode> nodes = nodeMap.get(key);
                // A second provider for a single-provider key is rejected: the first adds itself,
                // and the second finds the set non-empty and throws.
                if (!nodes.isEmpty() && !allowMultiple) {
                    throw new IllegalArgumentException("Multiple components provide " + provide + ".");
                }

                nodes.add(node);
            }
        }

        for (Set<CycleDetector.ComponentNode> nodes : nodeMap.values())
            for (CycleDetector.ComponentNode node : nodes)
                for (Dependency dep : (Set<Dependency>) node.component.dependencies) {
                    // Dependencies with nonzero injection add no edge, so they can never block the
                    // ordering or take part in a reported cycle.
                    if (dep.injection != 0) continue;
                    // Only dependency type 2 looks up the multi-provider key; every other type
                    // looks up the single-provider key.
                    boolean allowMultiple = dep.type == 2;
                    Set<CycleDetector.ComponentNode> providers = nodeMap.get(new CycleDetector.Dep(dep.anInterface, allowMultiple));
                    // A dependency with no registered provider adds no edge and is not an error
                    // here.
                    if (providers == null) continue;

                    for (CycleDetector.ComponentNode other : providers) {
                        // Edges are kept both ways: node.dependencies lists what this node needs,
                        // and each provider's dependents lists who needs it. The loop below relies
                        // on both.
                        node.dependencies.add(other);
                        other.dependents.add(node);
                    }
                }

        // Merging the provider sets holds each node object once, however many interfaces it
        // provides.
        Set<CycleDetector.ComponentNode> componentSet = new HashSet<>();
        for (Set<CycleDetector.ComponentNode> nodes : nodeMap.values())
            componentSet.addAll(nodes);

        Set<CycleDetector.ComponentNode> independentSet = new HashSet<>();
        // The peeling starts from nodes with empty dependents, meaning no remaining node depends on
        // them.
        for (CycleDetector.ComponentNode node : componentSet)
            if (node.dependents.isEmpty()) {
                independentSet.add(node);
            }

        int executablePlacesCount = 0;
        while (!independentSet.isEmpty()) {
            // Any ready node may be taken next; HashSet iteration order decides which, and the
            // loop keeps only the count.
            CycleDetector.ComponentNode node = independentSet.iterator().next();
            independentSet.remove(node);
            executablePlacesCount++;

            // Removing this node from each provider's dependents may leave a provider with no
            // dependents, and that provider then becomes ready. Nodes on a cycle never reach an
            // empty dependents set, so they are never counted.
            for (CycleDetector.ComponentNode depended : (HashSet<CycleDetector.ComponentNode>) node.dependencies) {
                depended.dependents.remove(node);
                if (depended.dependents.isEmpty()) independentSet.add(depended);
            }
        }

        // Success means every component was peeled. For example, A needing B and B needing A
        // leaves both with non-empty dependents, so the count stays short.
        if (executablePlacesCount == components.size()) return;

        List<Component> cycle = new ArrayList<>();
        for (CycleDetector.ComponentNode node : componentSet) {
            // Only nodes that still need something and are still needed are listed. Leftover nodes
            // that merely hang off a cycle have empty dependencies and are left out of the message.
            if (node.dependents.isEmpty() || node.dependencies.isEmpty()) continue;

            cycle.add(node.component);
        }

        // The message lists the collected components through Arrays.toString, so its text comes
        // from each Component's toString.
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
    }

    /**
     * Picks a larger array capacity: normally about 1.5 times plus one, so 10 grows to 16. If that
     * is still below minCapacity, the next power of two at or above minCapacity is used instead:
     * 10 with minCapacity 20 gives highestOneBit(19) << 1 = 32.
     */
    public static int newCapacity(int currentCapacity, int minCapacity) {
        // A negative minCapacity means the requested size has already overflowed int.
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        } else {
            int newCapacity = currentCapacity + (currentCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }

            // If the growth overflowed to a negative number, the capacity is capped at
            // Integer.MAX_VALUE.
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }

    /**
     * Maps counts 2 through 10 to fixed words, which the matchers place before the unit character.
     * 1 and every other value, including 0, negatives and numbers above 10, fall to the default
     * word.
     */
    public static final String toKoreanNumeral(int number) {
        switch (number) {
            case 2 -> {
                return "두";
            }
            case 3 -> {
                return "세";
            }
            case 4 -> {
                return "네";
            }
            case 5 -> {
                return "다섯";
            }
            case 6 -> {
                return "여섯";
            }
            case 7 -> {
                return "일곱";
            }
            case 8 -> {
                return "여덟";
            }
            case 9 -> {
                return "아홉";
            }
            case 10 -> {
                return "열";
            }
            default -> {
                return "한";
            }
        }
    }

    /**
     * Returns the continuation to resume through, wrapped in a DispatchedContinuation when its
     * context holds an interceptor.
     */
    public static Continuation intercepted(Continuation continuation) {
        VoiceCommandUtils.throwIfParameterNull(continuation, "<this>");
        // A continuation that is not a ContinuationImpl is returned as given.
        ContinuationImpl continuationImplArg = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImplArg != null) {
            // The result is cached in intercepted. Later calls return the cached one, and when
            // there is no interceptor the continuation itself is cached, so the lookup happens
            // only once.
            Continuation arg = continuationImplArg.intercepted;
            if (arg == null) {
                ContinuationInterceptor interceptor = (ContinuationInterceptor) continuationImplArg.getContext().get(ContinuationInterceptor.Key);
                // The interceptor found under ContinuationInterceptor.Key is cast to
                // CoroutineDispatcher to build the wrapper.
                Continuation dispatchedContinuation = interceptor == null ? continuationImplArg : new DispatchedContinuation((CoroutineDispatcher) interceptor, continuationImplArg);
                continuationImplArg.intercepted = dispatchedContinuation;
                continuation = dispatchedContinuation;

            } else {
                continuation = arg;

            }
        }
        return continuation;
    }

    /**
     * Turns recognized speech into a canonical movement or pen phrase, or "" when no command word
     * scores at least 0.6. Square brackets are stripped first; then every space-separated word is
     * scored against every command phrase, and the single best pair wins.
     */
    public static final String calculateActionStep(String inputText) {
        String tempString = StringsKt.replace(inputText, "[", "", false);
        String replacedTempString = StringsKt.replace(tempString, "]", "", false);
        AppLogger.info(" ".concat(replacedTempString));
        LevenshteinMatcher levenshteinMatcher = new LevenshteinMatcher();
        // Each phrase maps to an action index: 1 and 2 take a count, 5 and 6 are the two pen
        // states, and several phrases share an index. mapOf keeps insertion order, and a repeated
        // key keeps its first position with the last value, so equal resource strings collapse
        // into one entry.
        Pair[] actionPairs = new Pair[]{
                new Pair(AppContextProvider.getContext().getString(R.string.cmd_forward), 1),
                new Pair(AppContextProvider.getContext().getString(R.string.cmd_back), 2),
                new Pair(AppContextProvider.getContext().getString(R.string.cmd_right), 3),
                new Pair(AppContextProvider.getContext().getString(R.string.cmd_left), 4),
                new Pair(AppContextProvider.getContext().getString(R.string.cmd_pen_down_alt), 5),
                new Pair(AppContextProvider.getContext().getString(R.string.cmd_pen_up_alt), 6),
                new Pair(AppContextProvider.getContext().getString(R.string.cmd_pen_down), 5),
                new Pair(AppContextProvider.getContext().getString(R.string.cmd_pen_up), 6),
                new Pair("올려", 6),
                new Pair("내려", 5),
                new Pair("들어", 6)};
        Map<String, Integer> actionsMap = MapsKt.mapOf(actionPairs);
        double bestMatchRate = 0.0;
        String bestMatchCommand = "";
        int bestMatchCommandIndex = 0;
        for (Map.Entry<String, Integer> commandData : actionsMap.entrySet()) {
            String command = commandData.getKey();
            int commandIndex = commandData.getValue();
            // The same split is redone for every command; the word list does not depend on the
            // command.
            List<String> words = StringsKt.split(replacedTempString, new String[]{" "}, false, 0);
            for (String temp : words) {
                VoiceCommandUtils.checkNotNull(command);
                levenshteinMatcher.setInputs(temp, command);
                double matchRate = levenshteinMatcher.matchRate();
                Log.d("Levenshtein", "word : " + temp + " , command : " + command + " matchRate : " + matchRate);
                // Only a strictly higher score replaces the best, so on a tie the earliest command
                // in map order, and within it the earliest word, wins.
                if (!(matchRate > bestMatchRate)) continue;
                bestMatchRate = matchRate;
                bestMatchCommandIndex = commandIndex;
                bestMatchCommand = command;
            }
        }
        // Below 0.6 nothing counts as a command; the score is logged and the empty string
        // returned.
        if (bestMatchRate < 0.6) {
            AppLogger.info("match rate: " + bestMatchRate);
            return "";
        }
        // Indexes 1 and 2 need a step count. Digits are taken first, from the original inputText,
        // and are concatenated wherever they appear, so "3 then 1" reads as 31 and maps to the
        // default word.
        if (bestMatchCommandIndex == 1 || bestMatchCommandIndex == 2) {
            StringBuilder digitsBuilder = new StringBuilder();
            int index = 0;
            int n = inputText.length();
            while (index < n) {
                char c = inputText.charAt(index);
                if (Character.isDigit(c)) {
                    digitsBuilder.append(c);
                }
                ++index;
            }
            String string = digitsBuilder.toString();
            VoiceCommandUtils.checkNotNullAppended(string, "toString(...)");
            // toIntOrNull gives null when there were no digits or when the digits overflow int;
            // the count is then matched fuzzily instead.
            Integer numberInText = StringsKt.toIntOrNull(string);
            if (numberInText != null) {
                String digitInKorean = VoiceCommandUtils.toKoreanNumeral(numberInText);
                // For example, a matched command with "3" in the text gives the command, a space,
                // the word for 3 and the unit character.
                return bestMatchCommand + ' ' + digitInKorean + '칸';
            }
            Log.d("calculateActionStep", replacedTempString + " @@@@ " + bestMatchRate);
            // Count words and their spellings with the unit, each mapped to a value from 1 to 10.
            Pair[] numberPairs = new Pair[]{
                    new Pair("하나", 1),
                    new Pair("일", 1),
                    new Pair("한칸", 1),
                    new Pair("1칸", 1),
                    new Pair("둘", 2),
                    new Pair("이", 2),
                    new Pair("두칸", 2),
                    new Pair("2칸", 2),
                    new Pair("셋", 3),
                    new Pair("삼", 3),
                    new Pair("세칸", 3),
                    new Pair("3칸", 3),
                    new Pair("넷", 4),
                    new Pair("사", 4),
                    new Pair("네칸", 4),
                    new Pair("4칸", 4),
                    new Pair("다섯", 5),
                    new Pair("오", 5),
                    new Pair("다섯칸", 5),
                    new Pair("5칸", 5),
                    new Pair("여섯", 6),
                    new Pair("육", 6),
                    new Pair("여섯칸", 6),
                    new Pair("6칸", 6),
                    new Pair("일곱", 7),
                    new Pair("칠", 7),
                    new Pair("일곱칸", 7),
                    new Pair("7칸", 7),
                    new Pair("여덟", 8),
                    new Pair("팔", 8),
                    new Pair("여덟칸", 8),
                    new Pair("8칸", 8),
                    new Pair("아홉", 9),
                    new Pair("구", 9),
                    new Pair("아홉칸", 9),
                    new Pair("9칸", 9),
                    new Pair("열", 10),
                    new Pair("십", 10),
                    new Pair("열칸", 10),
                    new Pair("10칸", 10)};
            Map<String, Integer> numberMap = MapsKt.mapOf(numberPairs);
            LevenshteinMatcher levenshteinMatcher2 = new LevenshteinMatcher();
            int maxNumber = 0;
            double bestNumberRate = 0.0;
            // Words form the outer loop here, the reverse of the command loop above. With the
            // strict comparison, a tie keeps the earliest word and, within it, the earliest map
            // entry.
            for (String word : StringsKt.split(replacedTempString, new String[]{" "}, false, 0)) {
                for (Map.Entry<String, Integer> commandData : numberMap.entrySet()) {
                    String thisCommand = commandData.getKey();
                    int thisNumber = commandData.getValue();
                    levenshteinMatcher2.setInputs(word, thisCommand);
                    double matchRate = levenshteinMatcher2.matchRate();
                    if (!(matchRate > bestNumberRate)) continue;
                    maxNumber = thisNumber;
                    bestNumberRate = matchRate;
                }
            }
            // A count word scoring at least 0.6 gives its number. Otherwise the inner test is
            // always true, because the method already returned when bestMatchRate was below 0.6.
            // The count then falls back to 1, which toKoreanNumeral maps to its default word.
            String digitInKorean = VoiceCommandUtils.toKoreanNumeral(!(bestNumberRate >= 0.6) ? bestMatchRate >= 0.6 ? 1 : 0 : maxNumber);
            return bestMatchCommand + ' ' + digitInKorean + '칸';
        }
        // Pen commands return a fixed phrase, whichever of their several spellings matched;
        // indexes 3 and 4 return the matched phrase itself.
        if (bestMatchCommandIndex == 5) {
            return "펜 내려";
        }
        if (bestMatchCommandIndex == 6) {
            return "펜 올려";
        }
        return bestMatchCommand;
    }

    /**
     * Returns the best phrase and its score as a Pair, with no threshold applied, so the caller
     * judges the score. With specific set, words are matched against action phrases; otherwise
     * they are matched against count words, after a digit shortcut.
     */
    public static final Pair findBestMatch(String inputText, boolean specific) {
        // Both candidate lists are rebuilt from resources on every call.
        List<String> actionCommands = CollectionsKt.listOf(new String[]{AppContextProvider.getContext().getString(R.string.cmd_action_1), AppContextProvider.getContext().getString(R.string.cmd_action_2), AppContextProvider.getContext().getString(R.string.cmd_send), AppContextProvider.getContext().getString(R.string.cmd_action_3), AppContextProvider.getContext().getString(R.string.cmd_forward), "앞으로", AppContextProvider.getContext().getString(R.string.cmd_back), "뒤로", AppContextProvider.getContext().getString(R.string.cmd_right), AppContextProvider.getContext().getString(R.string.cmd_left), "오른쪽", "왼쪽", AppContextProvider.getContext().getString(R.string.cmd_pen_down_alt), AppContextProvider.getContext().getString(R.string.cmd_pen_up_alt), "펜들어", "펜 들어", AppContextProvider.getContext().getString(R.string.cmd_pen_down), AppContextProvider.getContext().getString(R.string.cmd_pen_up)});
        List<String> informationCommands = CollectionsKt.listOf(new String[]{AppContextProvider.getContext().getString(R.string.count_1), AppContextProvider.getContext().getString(R.string.count_2), AppContextProvider.getContext().getString(R.string.count_3), AppContextProvider.getContext().getString(R.string.count_4), AppContextProvider.getContext().getString(R.string.count_5), AppContextProvider.getContext().getString(R.string.count_6), AppContextProvider.getContext().getString(R.string.count_7), AppContextProvider.getContext().getString(R.string.count_8), AppContextProvider.getContext().getString(R.string.count_9), AppContextProvider.getContext().getString(R.string.count_10), "한", "두", "세", "네", "다섯", "여섯", "일곱", "여덟", "아홉", "열"});
        LevenshteinMatcher matcher = new LevenshteinMatcher();
        String bestMatchCommand = "";
        double maxSimilarity = 0.0;
        if (specific) {
            List<String> parts = StringsKt.split(inputText, new String[]{" "}, false, 0);
            for (String part : parts) {
                for (String command : actionCommands) {
                    double similarity;
                    VoiceCommandUtils.checkNotNull(command);
                    matcher.setInputs(part, command);
                    // The score is assigned inside the log call, so the log and the comparison
                    // below see the same value.
                    Log.d("@@@@@@@@@@@", "matchRate : " + (similarity = matcher.matchRate()) + " , part : " + part + " , bestMatchCommand : " + command);
                    if (!(similarity > maxSimilarity)) continue;
                    bestMatchCommand = command;
                    maxSimilarity = similarity;
                }
            }
        } else {
            StringBuilder digitsBuilder = new StringBuilder();
            int index = 0;
            int n4 = inputText.length();
            while (index < n4) {
                char c = inputText.charAt(index);
                if (Character.isDigit(c)) {
                    digitsBuilder.append(c);
                }
                ++index;
            }
            String string = digitsBuilder.toString();
            VoiceCommandUtils.checkNotNullAppended(string, "toString(...)");
            Integer numberInText = StringsKt.toIntOrNull(string);
            if (numberInText != null) {
                String numeral = VoiceCommandUtils.toKoreanNumeral(numberInText.intValue());
                // Any digits in the text skip fuzzy matching and return a full score of 1.0; for
                // example, "2" gives the word for 2 followed by the unit character.
                return new Pair(numeral.concat("칸"), 1.0);
            }
            List<String> parts = StringsKt.split(inputText, new String[]{" "}, false, 0);
            for (String part : parts) {
                for (String command : informationCommands) {
                    double similarity;
                    VoiceCommandUtils.checkNotNull(command);
                    matcher.setInputs(part, command);
                    similarity = matcher.matchRate();
                    // Using <= here is the same strict rule as above: only a higher score replaces
                    // the best, so ties keep the earliest.
                    if (similarity <= maxSimilarity) continue;
                    bestMatchCommand = command;
                    maxSimilarity = similarity;
                }
            }
        }
        // The winner is normalized in both modes: alternate and literal spellings of actions
        // become their canonical resource strings, and bare count words get the unit appended. If
        // no score exceeds 0.0, the command starts this chain as the empty string, with score 0.0.
        if (ResourceHelper.matches(R.string.cmd_pen_down_alt, bestMatchCommand)) {
            bestMatchCommand = AppContextProvider.getContext().getString(R.string.cmd_pen_down);
            VoiceCommandUtils.checkNotNullAppended(bestMatchCommand, "getString(...)");
        } else if (ResourceHelper.matches(R.string.cmd_pen_up_alt, bestMatchCommand)) {
            bestMatchCommand = AppContextProvider.getContext().getString(R.string.cmd_pen_up);
            VoiceCommandUtils.checkNotNullAppended(bestMatchCommand, "getString(...)");
        } else if (VoiceCommandUtils.areEqual(bestMatchCommand, "앞으로")) {
            bestMatchCommand = AppContextProvider.getContext().getString(R.string.cmd_forward);
            VoiceCommandUtils.checkNotNullAppended(bestMatchCommand, "getString(...)");
        } else if (VoiceCommandUtils.areEqual(bestMatchCommand, "뒤로")) {
            bestMatchCommand = AppContextProvider.getContext().getString(R.string.cmd_back);
            VoiceCommandUtils.checkNotNullAppended(bestMatchCommand, "getString(...)");
        } else if (VoiceCommandUtils.areEqual(bestMatchCommand, "펜들어") || VoiceCommandUtils.areEqual(bestMatchCommand, "펜 들어")) {
            bestMatchCommand = AppContextProvider.getContext().getString(R.string.cmd_pen_up);
            VoiceCommandUtils.checkNotNullAppended(bestMatchCommand, "getString(...)");
        } else if (VoiceCommandUtils.areEqual(bestMatchCommand, "오른쪽")) {
            bestMatchCommand = AppContextProvider.getContext().getString(R.string.cmd_right);
            VoiceCommandUtils.checkNotNullAppended(bestMatchCommand, "getString(...)");
        } else if (VoiceCommandUtils.areEqual(bestMatchCommand, "왼쪽")) {
            bestMatchCommand = AppContextProvider.getContext().getString(R.string.cmd_left);
            VoiceCommandUtils.checkNotNullAppended(bestMatchCommand, "getString(...)");
        } else {
            // Count words from the fixed list get the unit appended; other strings keep their
            // text.
            switch (bestMatchCommand) {
                case "한": {
                    bestMatchCommand = bestMatchCommand + '칸';
                    break;
                }

                case "두": {
                    bestMatchCommand = bestMatchCommand + '칸';
                    break;
                }

                case "세": {
                    bestMatchCommand = bestMatchCommand + '칸';
                    break;
                }

                case "네": {
                    bestMatchCommand = bestMatchCommand + '칸';
                    break;
                }

                case "다섯": {
                    bestMatchCommand = bestMatchCommand + '칸';
                    break;
                }

                case "여섯": {
                    bestMatchCommand = bestMatchCommand + '칸';
                    break;
                }

                case "일곱": {
                    bestMatchCommand = bestMatchCommand + '칸';
                    break;
                }

                case "여덟": {
                    bestMatchCommand = bestMatchCommand + '칸';
                    break;
                }

                case "아홉": {
                    bestMatchCommand = bestMatchCommand + '칸';
                    break;
                }

                default: {
                    // The last count word is tested in default; any other string, including "",
                    // leaves the switch unchanged.
                    if (!VoiceCommandUtils.areEqual(bestMatchCommand, "열")) break;
                    bestMatchCommand = bestMatchCommand + '칸';
                }
            }
        }
        return new Pair(bestMatchCommand, maxSimilarity);
    }

    /**
     * Removes the leading frames up to the outermost one that belongs to className, so the trace
     * starts at the code that called into it. For example, frames [helper, helper, caller, main]
     * become [caller, main].
     */
    public static void sanitizeStackTrace(String className, RuntimeException runtimeException) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int lastMatch = -1;
        // The loop keeps the last matching frame, so every frame up to and including the deepest
        // frame of this class is cut. If no frame matches, lastMatch stays -1 and the whole trace is
        // kept.
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastMatch = index;
            }
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, lastMatch + 1, length));
    }

    /**
     * Uses Java string concatenation, so a null value appears as "null".
     */
    public static String prependString(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * Any other result, including null, passes without effect.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw VoiceCommandUtils.rethrow(((Result.Failure) result).exception);
        }
    }

    /**
     * The message is built by ResourceHelper.joinParts from the fixed prefix, the property name
     * and the fixed suffix, and the trace is trimmed like the null checks.
     */
    public static void throwUninitializedProperty(String name) {
        RuntimeException exception = new UninitializedPropertyAccessException(ResourceHelper.joinParts("lateinit property ", name, " has not been initialized"));
        VoiceCommandUtils.sanitizeStackTrace(VoiceCommandUtils.class.getName(), exception);
        throw exception;
    }

    // Throws any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails at runtime. The declared
        // RuntimeException return only lets callers write throw rethrow(e); the method never
        // returns normally.
        throw (T) thrown;
    }
}
