package tasks;

import android.view.View;

import model.StickerPack;

import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;

import packs.PackListAdapter;

/** Asks WhatsApp whether the pack is already added, then shows the add button or "already added". */
public final class PackLoadTask implements Runnable {
    public final StickerPackDetailsActivity activity;
    public final StickerPack pack;

    public PackLoadTask(StickerPackDetailsActivity activity, StickerPack pack) {
        this.activity = activity;
        this.pack = pack;
    }

    @Override
    public final void run() {
        // Without a pack or identifier nothing is asked, and both views keep their current
        // visibility.
        if (pack == null || pack.identifier == null) {
            return;
        }
        boolean added = PackListAdapter.isWhitelisted(activity, pack.identifier);
        // View changes must run on the UI thread, while the check itself runs on the caller's
        // thread.
        activity.runOnUiThread(() -> {
            // The two views always show opposite states.
            activity.binding.addToWhatsappButton.setVisibility(added ? View.GONE : View.VISIBLE);
            activity.binding.alreadyAddedText.setVisibility(added ? View.VISIBLE : View.GONE);
        });
    }
}
