package navigation;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;

import app.ui.listeners.DismissTask;
import app.ui.listeners.PackDetailsCloseListener;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;

/**
 * Back on the details screen: a loaded interstitial is shown on the way out (after a short loading
 * dialog); either way the screen closes and the "counter" preference is reset.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final StickerPackDetailsActivity activity;
    public final int kind;

    public BackPressedCallback(StickerPackDetailsActivity activity, int kind) {
        // Enabled from the start, so it handles every back press until disabled.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        PackDetailsCloseListener closeListener = new PackDetailsCloseListener(activity, 0);
        // With no ad loaded, the screen closes at once by the same path as after the ad.
        if (activity.interstitialAd == null) {
            closeListener.onAdDismissedFullScreenContent();
            return;
        }
        activity.exitInterstitialAd = activity.interstitialAd;
        // The callback is set before the ad is shown, so dismissing the ad closes the screen.
        activity.exitInterstitialAd.setFullScreenContentCallback(closeListener);
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.loading).setCancelable(false).create();
        dialog.show();
        // After one second DismissTask takes over the dialog. Until then the dialog can't be
        // cancelled.
        new Handler(Looper.getMainLooper()).postDelayed(new DismissTask(dialog, activity, 1), 1000L);
    }
}
