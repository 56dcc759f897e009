package adevents;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Hears that a rewarded ad was watched to its reward. */
public interface AdShownListener extends OnUserEarnedRewardListener {
    void onAdShown(RewardItem item);

    @Override
    default void onUserEarnedReward(RewardItem rewardItem) {
        // The SDK calls onUserEarnedReward, and the item is passed to onAdShown unchanged.
        onAdShown(rewardItem);
    }
}
