/*
 * Bundles the sticker preview layout's views (a close button, a Google Mobile Ads banner, the
 * sticker image and a loading image), stored as the constructor receives them, without checks.
 */
package ok.i.figurinhasboanoite.databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.ads.AdView;

/** View binding for res/layout/sticker_preview_layout.xml. */
public final class StickerPreviewBinding {
    public final LinearLayoutCompat root;
    public final ImageView closeButton;
    public final AdView adView;
    public final ImageView stickerView;
    public final ImageView loadingView;

    public StickerPreviewBinding(LinearLayoutCompat root, ImageView closeButton, AdView adView, ImageView stickerView, ImageView loadingView) {
        this.root = root;
        this.closeButton = closeButton;
        this.adView = adView;
        this.stickerView = stickerView;
        this.loadingView = loadingView;
    }
}
