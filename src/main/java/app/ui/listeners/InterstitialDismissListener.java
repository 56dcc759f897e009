package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;


/**
 * Holds the activity so that t can store its result there.
 */
public final class InterstitialDismissListener extends g7.b_2 {
    public final StickerPackDetailsActivity activity;

    public InterstitialDismissListener(StickerPackDetailsActivity stickerPackDetailsActivity) {
        super();
        this.activity = stickerPackDetailsActivity;
    }

    @Override
    public final void s(LoadAdError loadAdError) {
        // Only logs under the tag PackDetails; interstitialAd keeps its current value.
        Log.d("PackDetails", loadAdError.toString());
    }

    @Override
    public final void t(Object obj) {
        // The argument must be an a_2. It replaces any earlier value of interstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        this.activity.interstitialAd = interstitialAd;
    }
}
