package util;

import kotlin.jvm.internal.Intrinsics;

/** Equality as Kotlin compiles it, handed on to Intrinsics. */
public final class Preconditions {
    private Preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: true when both are null, otherwise first.equals(second).
        return Intrinsics.areEqual(first, second);
    }
}
