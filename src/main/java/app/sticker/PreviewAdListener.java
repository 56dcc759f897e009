package app.sticker;

import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;

import ok.i.figurinhasboanoite.databinding.StickerPreviewBinding;

public final class PreviewAdListener extends AdListener {

    public final StickerPreviewBinding binding;

    public PreviewAdListener(StickerPreviewBinding stickerPreviewBinding) {
        this.binding = stickerPreviewBinding;
    }

    /**
     * Hides the loading placeholder once the ad has loaded. 8 is View.GONE, so the placeholder
     * stops taking space.
     */
    @Override // n6.AdListenerBase
    public final void onAdLoaded() {
        ((ImageView) this.binding.loadingView).setVisibility(8);
    }
}
