/*
 * Keeps a FragmentHost for its activity only while attached, and marks itself dismissed before it
 * dismisses.
 */
package media.errors;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment that keeps its host while attached. */
public class BaseDialogFragment extends DialogFragment {
    public FragmentHost host;
    public boolean dismissed;
    public boolean shownByMe;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // host stays null when the activity is not a HostActivity.
        host = getActivity() instanceof HostActivity ? new FragmentHost((HostActivity) getActivity()) : null;
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }

    /**
     * With allowStateLoss, the dialog is closed through dismissAllowingStateLoss instead of
     * dismiss; dismissed is set first either way.
     */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissed = true;
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
