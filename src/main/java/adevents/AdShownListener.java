package adevents;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.ur0;

/** Hears that a rewarded ad was watched to its reward. */
public interface AdShownListener extends OnUserEarnedRewardListener {
    void onAdShown(ur0 item);

    @Override
    default void onUserEarnedReward(RewardItem rewardItem) {
        onAdShown(new ur0(rewardItem));
    }
}
