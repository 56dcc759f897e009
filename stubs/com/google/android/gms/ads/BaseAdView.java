// Stand-in for Google Mobile Ads' BaseAdView (the SDK is not served): a blank view that takes a
// banner's ad unit id and size (in code, or from a layout's AdsAttrs, where the size is BANNER),
// and reports each load as loaded to its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ok.i.figurinhasboanoite.R;

public abstract class BaseAdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        adUnitId = a.getString(R.styleable.AdsAttrs_adUnitId);
        adSize = "BANNER".equals(a.getString(R.styleable.AdsAttrs_adSize)) ? AdSize.BANNER : null;
        a.recycle();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener set when the load completes hears of it, as with the SDK's own callback. */
    public void loadAd(AdRequest adRequest) {
        // Always reports loaded, even with no ad unit id or size, where the SDK throws
        // IllegalStateException.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
