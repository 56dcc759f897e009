package compat;

/** Lock for the app's context helpers. */
public final class ContextHelper {
    /**
     * One shared monitor; every block that synchronizes on it excludes all the others.
     */
    public static final Object LOCK = new Object();

    private ContextHelper() {
    }
}
