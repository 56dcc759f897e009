/*
 * Inflates the pack list layout without a parent, looks up its two required children by id and
 * wraps them with the root, so callers reach them as fields. getRoot returns the LinearLayout to
 * pass to setContentView.
 */
package ok.i.figurinhasboanoite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ok.i.figurinhasboanoite.R;

/** View binding for res/layout/activity_sticker_pack_list.xml. */
public final class ActivityStickerPackListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adViewContainer;
    public final RecyclerView stickerPackList;

    private ActivityStickerPackListBinding(LinearLayout rootView, FrameLayout adViewContainer, RecyclerView stickerPackList) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.stickerPackList = stickerPackList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStickerPackListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, and the layout_
        // attributes on its XML root are not applied.
        View root = inflater.inflate(R.layout.activity_sticker_pack_list, null, false);
        FrameLayout adViewContainer = ViewBindings.findChildViewById(root, R.id.ad_view_container);
        RecyclerView stickerPackList = ViewBindings.findChildViewById(root, R.id.sticker_pack_list);
        // Fails at inflation if either id is missing from the layout, instead of later when the
        // field is first used.
        if (adViewContainer == null || stickerPackList == null) {
            throw new NullPointerException("Missing required view in activity_sticker_pack_list");
        }
        // The cast expects the layout's root element to be a LinearLayout; any other root throws
        // ClassCastException.
        return new ActivityStickerPackListBinding((LinearLayout) root, adViewContainer, stickerPackList);
    }
}
