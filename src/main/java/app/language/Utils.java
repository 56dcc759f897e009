package app.language;

import markers.ConstructorMarker;

public final class Utils {
    /**
     * The marker argument is unused. This constructor only forwards to the private one.
     */
    public Utils(ConstructorMarker marker) {
        this();
    }

    private Utils() {
    }
}
