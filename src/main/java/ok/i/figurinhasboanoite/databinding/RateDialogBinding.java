/*
 * Inflates the rate dialog layout without attaching it, finds the no and rate buttons, and returns
 * all three views as one object. getRoot gives the view for a dialog to show, and the two fields
 * are the buttons that take listeners.
 */
package ok.i.figurinhasboanoite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ok.i.figurinhasboanoite.R;

/** View binding for res/layout/rate_dialog.xml. */
public final class RateDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button rateDialogNo;
    public final Button rateDialogRate;

    private RateDialogBinding(LinearLayout rootView, Button rateDialogNo, Button rateDialogRate) {
        this.rootView = rootView;
        this.rateDialogNo = rateDialogNo;
        this.rateDialogRate = rateDialogRate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RateDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.rate_dialog, null, false);
        Button rateDialogNo = ViewBindings.findChildViewById(root, R.id.rate_dialog_no);
        Button rateDialogRate = ViewBindings.findChildViewById(root, R.id.rate_dialog_rate);
        // If either button is missing this throws NullPointerException here, so callers can use
        // both fields without null checks.
        if (rateDialogNo == null || rateDialogRate == null) {
            throw new NullPointerException("Missing required view in rate_dialog");
        }
        // The cast expects the layout's top element to be a LinearLayout; a different root fails
        // with ClassCastException.
        return new RateDialogBinding((LinearLayout) root, rateDialogNo, rateDialogRate);
    }
}
