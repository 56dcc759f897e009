/*
 * Opens a non-cancelable dialog with a larger preview of one sticker when its grid cell is
 * clicked. It inflates the preview layout and requires the close button, ad view, preview image
 * and loading image to exist, throwing if any is absent. It then starts an ad request, hides the
 * loading image once the ad loads, and wires the close button to dismiss the dialog. The sticker
 * is loaded with Glide from the same content URI and request options the adapter used for the
 * cell.
 */
package app.sticker;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdView;

import da.Preconditions;
import views.ViewBinder;

import j3.RequestOptions;

import java.util.List;

import ads.AdRequest;
import ads.AdRequestBuilder;

import ok.i.figurinhasboanoite.databinding.StickerPreviewBinding;

import model.Sticker;
import model.StickerPack;

import ok.i.figurinhasboanoite.R;

public final class StickerPreviewClickListener implements View.OnClickListener {

    public final StickerAdapter adapter;

    /**
     * Adapter position captured at bind time; on click the sticker is fetched by this index from
     * the pack's list, so it must still be inside that list.
     */
    public final int position;

    public final RequestOptions requestOptions;

    public StickerPreviewClickListener(StickerAdapter adapter, int position, RequestOptions requestOptions) {
        this.adapter = adapter;
        this.position = position;
        this.requestOptions = requestOptions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless the list, sticker, file name and pack identifier are all present; in
        // that case Glide is asked to load null.
        Uri uri = null;
        StickerAdapter stickerAdapter = this.adapter;
        Preconditions.requireParameter(stickerAdapter, "this$0");
        RequestOptions requestOptions = this.requestOptions;
        Preconditions.requireParameter(requestOptions, "$requestOptions");
        View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.sticker_preview_layout, null, false);
        // Always names the view looked up last, so the exception at the end reports which required
        // view the layout lacks.
        int missingId = R.id.Close;
        ImageView closeImage = (ImageView) ViewBinder.findChildViewById(inflate, R.id.Close);
        if (closeImage != null) {
            missingId = R.id.adView;
            AdView adView = (AdView) ViewBinder.findChildViewById(inflate, R.id.adView);
            if (adView != null) {
                missingId = R.id.iv_sticker_preview;
                ImageView previewImage = (ImageView) ViewBinder.findChildViewById(inflate, R.id.iv_sticker_preview);
                if (previewImage != null) {
                    missingId = R.id.loadingAd;
                    ImageView loadingImage = (ImageView) ViewBinder.findChildViewById(inflate, R.id.loadingAd);
                    if (loadingImage != null) {
                        StickerPreviewBinding stickerPreviewBinding = new StickerPreviewBinding((LinearLayoutCompat) inflate, closeImage, adView, previewImage, loadingImage);
                        // setCancelable(false) stops back presses and outside taps from closing
                        // the dialog; the close button's listener dismisses it.
                        AlertDialog dialog = new AlertDialog.Builder(view.getContext()).setView(stickerPreviewBinding.root).setCancelable(false).create();
                        AdView adView2 = (AdView) stickerPreviewBinding.adView;
                        Preconditions.requireExpression(adView2, "stickerPreviewBinding.adView");
                        adView2.loadAd(new AdRequest(new AdRequestBuilder()));
                        // PreviewAdListener hides the loading image only when an ad finishes
                        // loading, so the image stays visible if no ad loads.
                        adView2.setAdListener(new PreviewAdListener(stickerPreviewBinding));
                        // Mode 0 of DismissDialogListener only dismisses the dialog.
                        stickerPreviewBinding.closeButton.setOnClickListener(new DismissDialogListener(dialog, 0));
                        RequestManager requestManager = Glide.with(stickerAdapter.context);
                        StickerPack pack = stickerAdapter.pack;
                        List list = pack.stickers;
                        if (list != null) {
                            Sticker sticker = (Sticker) list.get(this.position);
                            if (sticker != null) {
                                String fileName = sticker.imageFileName;
                                if (fileName != null) {
                                    String identifier = pack.identifier;
                                    if (identifier != null) {
                                        // Same path as the adapter's: content scheme, the provider
                                        // authority, then stickers_asset, the pack identifier and
                                        // the file name.
                                        uri = new Uri.Builder().scheme("content")
                                                .authority("ok.i.figurinhasboanoite.stickercontentprovider")
                                                .appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
                                        Preconditions.requireExpression(uri, "Builder()\n            .s\u2026ame)\n            .build()");
                                    }
                                }
                            }
                        }
                        requestManager.load(uri).apply(requestOptions).into(stickerPreviewBinding.stickerView);
                        // Shown last, after the ad request and the image load have both been
                        // started.
                        dialog.show();
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
