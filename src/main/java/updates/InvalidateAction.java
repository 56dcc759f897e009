package updates;

import android.view.View;

/** Redraws a view. */
public final class InvalidateAction implements Runnable {
    public final View view;

    public InvalidateAction(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Must run on the view's UI thread. It only schedules a redraw.
        view.invalidate();
    }
}
