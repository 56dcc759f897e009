/*
 * Holds the views of one inflated layout. The constructor only stores them, so whoever inflates
 * the layout must pass the matching views, with root as the top view.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for res/layout/more_apps_layout.xml. */
public final class ConstraintItemBinding {
    public final ConstraintLayout root;
    public final ImageView playStoreLogo;
    public final LinearLayout playStoreLayout;
    public final TextView visitStore;

    public ConstraintItemBinding(ConstraintLayout root, ImageView playStoreLogo, LinearLayout playStoreLayout, TextView visitStore) {
        this.root = root;
        this.playStoreLogo = playStoreLogo;
        this.playStoreLayout = playStoreLayout;
        this.visitStore = visitStore;
    }
}
