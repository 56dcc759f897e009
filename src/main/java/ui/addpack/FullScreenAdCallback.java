/*
 * Handles the end of a full-screen rewarded ad shown before adding a pack. On dismissal it adds
 * the pack only if the activity's adShown flag is set, as AddStickerPackCallbacks.onAdShown does,
 * and then loads the next ad. Both the dismissal and the failure handler drop the cached ad held
 * in PackUtils.
 */
package ui.addpack;

import android.util.Log;

import adcallbacks.FullScreenCallback;

import aderrors.AdFailure;

import checks.Preconditions;

import ok.i.figurinhasboanoite.ui.add_pack.AddStickerPackActivity;
import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;
import ok.i.figurinhasboanoite.utils.PackUtils;

public final class FullScreenAdCallback extends FullScreenCallback {

    public final AddStickerPackActivity activity;
    /**
     * Id and secret must be non-null if the ad is dismissed after being shown, since checkNotNull
     * rejects null before addStickerPack runs.
     */
    public final String packId;
    public final String packSecret;

    public FullScreenAdCallback(StickerPackDetailsActivity stickerPackDetailsActivity, String packId, String packSecret) {
        this.activity = stickerPackDetailsActivity;
        this.packId = packId;
        this.packSecret = packSecret;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AddStickerPackActivity addStickerPackActivity = this.activity;
        if (addStickerPackActivity.adShown) {
            String id = this.packId;
            Preconditions.checkNotNull(id);
            String secret = this.packSecret;
            Preconditions.checkNotNull(secret);
            addStickerPackActivity.addStickerPack(id, secret);
            PackUtils.loadRewardedAd(addStickerPackActivity);
        }
        // Reset after every dismissal, so a later ad is not treated as shown unless the shown
        // event fires again.
        addStickerPackActivity.adShown = false;
        PackUtils.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdFailure adError) {
        // A failed show adds no pack and leaves adShown unchanged. PackUtils.rewardedAd is cleared on
        // both paths.
        Log.e("AddStickerPackActivity", "Ad failed to show fullscreen content.");
        PackUtils.rewardedAd = null;
    }
}
