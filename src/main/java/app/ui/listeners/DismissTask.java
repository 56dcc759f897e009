/*
 * Closes a dialog and then shows an interstitial ad stored on the pack details activity, if one
 * has loaded, with the activity as host. kind 0 uses interstitialAd and dismisses the dialog only
 * while it is showing; any other kind uses exitInterstitialAd and dismisses unconditionally. The
 * ad fields are filled elsewhere, for example interstitialAd by
 * InterstitialDismissListener.onAdLoaded, so a task run before any ad loads only closes the
 * dialog.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;

import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class DismissTask implements Runnable {
    public final int kind;
    public final AlertDialog dialog;
    public final StickerPackDetailsActivity activity;

    public DismissTask(AlertDialog alertDialog, StickerPackDetailsActivity stickerPackDetailsActivity, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
        this.activity = stickerPackDetailsActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                StickerPackDetailsActivity stickerPackDetailsActivity = this.activity;
                int initialValue = StickerPackDetailsActivity.INITIAL_STATE;
                // Throws if the activity is null, before the dialog is touched.
                Intrinsics.checkNotNullParameter(stickerPackDetailsActivity, "this$0");
                // The isShowing check means a dialog already closed, for example by the user, is
                // not dismissed again.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                InterstitialAd interstitialAd = stickerPackDetailsActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(stickerPackDetailsActivity);
                    return;
                }
                return;
            default:
                Dialog exitDialog = this.dialog;
                StickerPackDetailsActivity exitActivity = this.activity;
                int exitInitialValue = StickerPackDetailsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                exitDialog.dismiss();
                InterstitialAd exitInterstitialAd = exitActivity.exitInterstitialAd;
                if (exitInterstitialAd != null) {
                    exitInterstitialAd.show(exitActivity);
                    return;
                }
                return;
        }
    }
}
