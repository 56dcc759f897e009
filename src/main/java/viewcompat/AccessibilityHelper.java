package viewcompat;

import java.util.WeakHashMap;

/**
 * The per-view state of the view compat calls, as androidx.core's ViewCompat keeps it: views are
 * held weakly, so a view that is dropped leaves the map. The callers read it to load the class.
 */
public final class AccessibilityHelper {
    /**
     * WeakHashMap is not synchronised, so concurrent use needs outside locking.
     */
    public static final WeakHashMap TRACKED_VIEWS = new WeakHashMap();
    /** The same map, under the name DelegateAdapter reads. */
    public static final WeakHashMap viewMap = TRACKED_VIEWS;

    private AccessibilityHelper() {
    }
}
