// Stand-in for Google Mobile Ads' AdLoadCallback (the SDK is not served): a full-screen ad's load outcome.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
