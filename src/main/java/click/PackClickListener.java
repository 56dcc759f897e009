/*
 * Opens a pack's details screen on click. The pack travels through the static
 * AppSettings.stickerPack rather than as an intent extra, and it is set just before the activity
 * starts.
 */
package click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.sticker.util.AppSettings;

import model.StickerPack;

import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;

/** A pack row's click: makes the pack the current one and opens its details. */
public final class PackClickListener implements View.OnClickListener {
    public final StickerPack pack;
    public final int kind;
    public final Context context;

    public PackClickListener(StickerPack pack, int kind, Context context) {
        this.pack = pack;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        AppSettings.stickerPack = pack;
        Intent intent = new Intent(context, StickerPackDetailsActivity.class);
        // From a context that is not an activity, Android requires FLAG_ACTIVITY_NEW_TASK to start
        // an activity; from an activity, the new screen joins its task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
