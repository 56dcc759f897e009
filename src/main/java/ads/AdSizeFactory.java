package ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/** The anchored adaptive banner size for a width in dp. */
public final class AdSizeFactory {
    private AdSizeFactory() {
    }

    public static AdSize createAdSize(Context context, int widthDp) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
    }

    /**
     * Gives the same size as createAdSize for the same context and width.
     */
    public static AdSize forWidth(Context context, int widthDp) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
    }
}
