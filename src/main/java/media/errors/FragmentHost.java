package media.errors;

import android.content.Context;

/** What a dialog fragment is attached to: its activity and context. */
public final class FragmentHost {
    public final HostActivity activity;
    public final Context context;

    public FragmentHost(HostActivity activity) {
        this.activity = activity;
        // The activity doubles as the context, so both fields refer to one object.
        this.context = activity;
    }
}
