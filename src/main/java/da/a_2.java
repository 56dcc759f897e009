package da;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the minifier's name: the null checks the files call. */
public final class a_2 {
    private a_2() {
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void w(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
