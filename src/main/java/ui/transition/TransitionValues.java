/*
 * A snapshot of a view together with a raw map of captured values and a list of target ids. Two
 * snapshots are equal when they reference the same view instance and their maps are equal.
 * targetIds takes no part in equals or hashCode.
 */
package ui.transition;

import android.view.View;

import backend.Helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {

    public final HashMap values = new HashMap();
    public final ArrayList targetIds = new ArrayList();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        if (this.view != transitionValues.view || !this.values.equals(transitionValues.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: 31 times the view's hash plus the map's hash. A null view throws
        // NullPointerException here.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String header = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String text = Helpers.concat(header + "    view = " + this.view + "\n", "    values:");
        // Each map entry appends an indented key: value line after the view line.
        for (String key : (Set<String>) this.values.keySet()) {
            text = text + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return text;
    }
}
