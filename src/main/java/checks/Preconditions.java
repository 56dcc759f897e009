/*
 * Static delegates to Kotlin's Intrinsics, so Java code runs the same null and equality checks
 * Kotlin does. Some pairs differ only in name and call the same Intrinsics method. trimStackTrace
 * stands apart and rewrites a throwable's trace in place.
 */
package checks;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** The null and equality checks the files call, handed on to Kotlin's Intrinsics. */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Null-safe: two nulls are equal, null and non-null are not, and otherwise equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws, naming the lateinit property that was read before it was set.
     */
    public static void throwUninitializedProperty(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** Drops the frames up to the last one of {@code className}, so the trace starts at its caller. */
    public static void trimStackTrace(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // Starting at -1 means that, when no frame matches, last + 1 is 0 and the whole trace is
        // kept.
        int last = -1;
        // The loop does not stop at the first match: for frames [A, X, X, B, C] and class X, last
        // is 2 and [B, C] remain.
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        // When the class owns the final frame, last + 1 equals the length and the trace becomes
        // empty.
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    }
}
