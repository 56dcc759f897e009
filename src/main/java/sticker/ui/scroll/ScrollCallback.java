package sticker.ui.scroll;

import androidx.recyclerview.widget.RecyclerView;

/** The scroll listener of the app's lists. */
public abstract class ScrollCallback extends RecyclerView.OnScrollListener {
}
