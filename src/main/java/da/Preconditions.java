package da;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the names the sticker screens use, handed on to Intrinsics. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Fails with a message naming the parameter when value is null.
     */
    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * The failure message names the expression that gave null.
     */
    public static void requireExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
