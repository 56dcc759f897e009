// Stand-in for Google Mobile Ads' AdListener (the SDK is not served): a banner's load events.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's click, open and close events.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
