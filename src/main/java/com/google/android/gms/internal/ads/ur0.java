package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward a rewarded ad granted, as the app's listener receives it. */
public final class ur0 {
    public final RewardItem item;

    public ur0(RewardItem item) {
        this.item = item;
    }
}
