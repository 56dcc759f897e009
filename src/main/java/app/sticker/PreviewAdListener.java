package app.sticker;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import ok.i.figurinhasboanoite.databinding.StickerPreviewBinding;

public final class PreviewAdListener extends AdListener {

    public final StickerPreviewBinding binding;

    public PreviewAdListener(StickerPreviewBinding stickerPreviewBinding) {
        this.binding = stickerPreviewBinding;
    }

    /**
     * Hides the loading placeholder once the ad has loaded, and GONE means the placeholder stops
     * taking space.
     */
    @Override
    public final void onAdLoaded() {
        this.binding.loadingView.setVisibility(View.GONE);
    }
}
