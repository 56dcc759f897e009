package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The bindings' child lookup, handed on to androidx.viewbinding.ViewBindings. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /**
     * Returns null when no child with that id is found.
     */
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Same lookup as above, under a second name.
     */
    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
