// Stand-in for Google Mobile Ads' RewardItem (the SDK is not served): the reward a rewarded ad
// grants; the app reads none of its members.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
