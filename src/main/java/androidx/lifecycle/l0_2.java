package androidx.lifecycle;

import android.view.View;

/** The app's redraw action for a view (not lifecycle code). */
public final class l0_2 implements Runnable {
    public final int kind;
    public final View view;

    public l0_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        view.invalidate();
    }
}
