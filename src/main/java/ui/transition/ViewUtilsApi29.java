package ui.transition;

import android.view.View;

/** From API 29 on, the bounds and the transition visibility are public View calls. */
public class ViewUtilsApi29 extends ViewUtilsBase {
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // One platform call sets all four edges together, unlike the edge-by-edge base version.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        // Public from API 29 on, so no reflection on the view's flags is needed.
        view.setTransitionVisibility(visibility);
    }
}
