package sticker.ui.scroll;

import androidx.recyclerview.widget.RecyclerView;

/** Scrollbar state of a list: which bars are needed and where their thumbs are. */
public final class ScrollbarDrawer {
    public RecyclerView recyclerView;
    public int viewWidth;
    public int viewHeight;
    public int minRange;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    public final void setState(int state) {
        this.state = state;
        // Invalidates so the next draw shows the new state. recyclerView must be set first, or
        // this throws.
        recyclerView.invalidate();
    }
}
