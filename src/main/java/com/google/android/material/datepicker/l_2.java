package com.google.android.material.datepicker;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.listeners.DismissTask;
import app.ui.listeners.PackDetailsCloseListener;

import com.facebook.imagepipeline.nativecode.c_2;

import model.StickerPack;

import ok.i.figurinhasboanoite.R;
import ok.i.figurinhasboanoite.ui.pack_details.StickerPackDetailsActivity;
import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

import ui.addpack.AddStickerPackCallbacks;
import ui.addpack.FullScreenAdCallback;

/**
 * The app's click listener keyed by kind (not Material code): 5 is the details screen's add button,
 * 6 the list's "install" action of a downloaded update.
 */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public l_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 6) {
            ((StickerPackListActivity) owner).appUpdateManager.completeUpdate();
            return;
        }
        StickerPackDetailsActivity activity = (StickerPackDetailsActivity) owner;
        StickerPack pack = activity.stickerPack;
        if (pack == null || pack.identifier == null || pack.name == null) {
            return;
        }
        if (pack.premium && c_2.l != null) {
            // A premium pack is added once its rewarded ad has been watched.
            c_2.l.setFullScreenContentCallback(new FullScreenAdCallback(activity, pack.identifier, pack.name));
            c_2.l.show(activity, new AddStickerPackCallbacks(activity));
        } else if (!pack.premium && activity.interstitialAd != null) {
            // The interstitial shows after a short loading dialog; the pack is added when it closes.
            activity.interstitialAd.setFullScreenContentCallback(new PackDetailsCloseListener(activity, 1));
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.loading).setCancelable(false).create();
            dialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new DismissTask(dialog, activity, 0), 1000L);
        } else {
            activity.addStickerPack(pack.identifier, pack.name);
        }
    }
}
