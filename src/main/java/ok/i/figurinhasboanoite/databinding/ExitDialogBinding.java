/*
 * Inflates the exit dialog layout detached, finds its rate and exit buttons by id and exposes them
 * together with the root. A missing button throws when the layout is inflated, so later reads of
 * the fields never see null.
 */
package ok.i.figurinhasboanoite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ok.i.figurinhasboanoite.R;

/** View binding for res/layout/exit_dialog.xml. */
public final class ExitDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button rateBtn;
    public final Button exitbtn;

    private ExitDialogBinding(LinearLayout rootView, Button rateBtn, Button exitbtn) {
        this.rootView = rootView;
        this.rateBtn = rateBtn;
        this.exitbtn = exitbtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExitDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.exit_dialog, null, false);
        // Ids are searched among the root's descendants. The cast in the return expects a
        // LinearLayout root.
        Button rateBtn = ViewBindings.findChildViewById(root, R.id.rateBtn);
        Button exitbtn = ViewBindings.findChildViewById(root, R.id.exitbtn);
        if (rateBtn == null || exitbtn == null) {
            throw new NullPointerException("Missing required view in exit_dialog");
        }
        return new ExitDialogBinding((LinearLayout) root, rateBtn, exitbtn);
    }
}
