package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Ref;

import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

/**
 * Once the consent information is up to date, shows the consent form if one is required, then
 * loads the list's banner when ads may be requested.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final StickerPackListActivity activity;
    public final int kind;
    public final Ref.ObjectRef<ConsentInformation> holder;

    public ConsentCallback(StickerPackListActivity activity, int kind, Ref.ObjectRef<ConsentInformation> holder) {
        this.activity = activity;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // This callback runs whether a form was shown or not; formError is not read, so only
        // canRequestAds decides.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            // holder must be filled before this runs, or element is null.
            if (holder.element.canRequestAds()) {
                activity.loadBannerAd();
            }
        });
    }
}
