package app.ui.listeners;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ok.i.figurinhasboanoite.utils.PackUtils;

import model.StickerPack;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

import ui.addpack.AddStickerPackCallbacks;
import ui.addpack.FullScreenAdCallback;

/**
 * A screen's click listener keyed by kind: 5 is the details screen's add button,
 * 6 the list's "install" action of a downloaded update.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActivityClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 6 is handled as the details screen's add button.
        if (kind == 6) {
            ((StickerPackListActivity) owner).appUpdateManager.completeUpdate();
            return;
        }
        StickerPackDetailsActivity activity = (StickerPackDetailsActivity) owner;
        StickerPack pack = activity.stickerPack;
        // Nothing happens until the pack, its identifier and its name are all loaded.
        if (pack == null || pack.identifier == null || pack.name == null) {
            return;
        }
        // A premium pack with no rewarded ad loaded falls through to the last branch and is added
        // with no ad.
        if (pack.premium && PackUtils.rewardedAd != null) {
            // A premium pack is added once its rewarded ad has been watched.
            PackUtils.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, pack.identifier, pack.name));
            PackUtils.rewardedAd.show(activity, new AddStickerPackCallbacks(activity));
        } else if (!pack.premium && activity.interstitialAd != null) {
            // The interstitial shows after a short loading dialog; the pack is added when it closes.
            activity.interstitialAd.setFullScreenContentCallback(new PackDetailsCloseListener(activity, 1));
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.loading).setCancelable(false).create();
            dialog.show();
            // DismissTask runs on the main thread after 1000 ms, while the dialog blocks
            // cancelling.
            new Handler(Looper.getMainLooper()).postDelayed(new DismissTask(dialog, activity, 0), 1000L);
        } else {
            activity.addStickerPack(pack.identifier, pack.name);
        }
    }
}
