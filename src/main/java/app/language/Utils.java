/*
 * A class that cannot be instantiated: the public constructor only delegates to the private empty
 * one.
 */
package app.language;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Utils {
    public Utils(DefaultConstructorMarker marker) {
        this();
    }

    private Utils() {
    }
}
