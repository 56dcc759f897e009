/*
 * Reacts to a full-screen ad's lifecycle on behalf of the pack details activity. With kind 0,
 * showing the ad clears exitInterstitialAd and finishes the activity, and dismissing it clears
 * both ad fields, finishes again and resets the saved "counter" to 0. With any other kind, showing
 * clears interstitialAd, while dismissing or failing to show calls addStickerPack, so the pack is
 * added whether or not the ad could be shown. Cleared fields read as not loaded to code that
 * checks them for null, as DismissTask does.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;

import model.StickerPack;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the branch in each callback; a failed show does nothing for kind 0.
 */
public final class PackDetailsCloseListener extends FullScreenContentCallback {
    public final int kind;
    public final StickerPackDetailsActivity activity;

    public PackDetailsCloseListener(StickerPackDetailsActivity stickerPackDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = stickerPackDetailsActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        String identifier;
        switch (this.kind) {
            case 0:
                this.activity.interstitialAd = null;
                this.activity.exitInterstitialAd = null;
                // finish only marks the activity to close, so the preference write below still
                // runs.
                this.activity.finish();
                SharedPreferences.Editor editor = this.activity.prefsEditor;
                // The editor must be set before a dismissal for kind 0; without it this branch ends in
                // a throw.
                if (editor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                // apply writes the counter asynchronously and does not report failure.
                editor.putInt("counter", 0).apply();
                return;
            default:
                this.activity.exitInterstitialAd = null;
                StickerPack stickerPack = this.activity.stickerPack;
                // The pack is added only when the pack, its identifier and its name are all
                // non-null; otherwise the dismissal just clears the ad field.
                if (stickerPack != null && (identifier = stickerPack.identifier) != null) {
                    String name = stickerPack.name;
                    if (name != null) {
                        this.activity.addStickerPack(identifier, name);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            // Kind 1 adds the pack here as well, under the same null checks as on dismissal.
            case 1:
                StickerPack stickerPack = this.activity.stickerPack;
                if (stickerPack != null) {
                    String identifier = stickerPack.identifier;
                    if (identifier != null) {
                        String name = stickerPack.name;
                        if (name != null) {
                            this.activity.addStickerPack(identifier, name);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                this.activity.exitInterstitialAd = null;
                this.activity.finish();
                return;
            default:
                this.activity.interstitialAd = null;
                return;
        }
    }
}
