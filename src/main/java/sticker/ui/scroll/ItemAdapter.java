package sticker.ui.scroll;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of the app's lists; rows are created for their RecyclerView. */
public abstract class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public abstract BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent. Any other ViewGroup here throws
        // ClassCastException.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
