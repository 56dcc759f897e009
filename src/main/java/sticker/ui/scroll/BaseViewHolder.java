package sticker.ui.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of the app's lists. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adds nothing to RecyclerView.ViewHolder. It is the common row type of ItemAdapter.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
