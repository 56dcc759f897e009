package g7;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** An interstitial load callback with the app's short names: s failed, t loaded. */
public abstract class b_2 extends InterstitialAdLoadCallback {
    public abstract void s(LoadAdError loadAdError);

    public abstract void t(Object ad);

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        s(loadAdError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        t(ad);
    }
}
