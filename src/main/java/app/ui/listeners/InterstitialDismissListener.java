/*
 * Ad load callback for the pack details screen: a loaded interstitial is stored in the activity's
 * interstitialAd field, where DismissTask kind 0 later shows it. A failed load is only logged
 * under the PackDetails tag and leaves the field unchanged.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;


/**
 * Holds the activity so that onAdLoaded can store its result there.
 */
public final class InterstitialDismissListener extends InterstitialAdLoadCallback {
    public final StickerPackDetailsActivity activity;

    public InterstitialDismissListener(StickerPackDetailsActivity stickerPackDetailsActivity) {
        super();
        this.activity = stickerPackDetailsActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nothing is retried here.
        Log.d("PackDetails", loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // It replaces any earlier value of interstitialAd.
        this.activity.interstitialAd = interstitialAd;
    }
}
