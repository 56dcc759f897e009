/*
 * Receives two events for the add-sticker-pack screen: the result of a launched activity and the
 * rewarded-ad shown event. A cancelled result either logs a validation error or shows the
 * not-added dialog. The ad event sets the activity's adShown flag, which FullScreenAdCallback
 * reads when the ad is dismissed to decide whether to add the pack.
 */
package ui.addpack;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import activityresult.ResultCallback;
import activityresult.ResultData;

import adevents.AdShownListener;

import media.errors.BaseDialogFragment;
import media.errors.FragmentRegistry;
import media.errors.TransactionRecord;

import com.google.android.gms.ads.rewarded.RewardItem;

import checks.Preconditions;

import ok.i.figurinhasboanoite.ui.add_pack.AddStickerPackActivity;

public final class AddStickerPackCallbacks implements ResultCallback, AdShownListener {

    /**
     * The owning activity, whose fragment registry shows the dialog and whose adShown flag records
     * the ad event.
     */
    public final AddStickerPackActivity activity;

    public AddStickerPackCallbacks(AddStickerPackActivity addStickerPackActivity) {
        this.activity = addStickerPackActivity;
    }

    @Override
    public final void onResult(Object obj) {
        ResultData result = (ResultData) obj;
        int i = AddStickerPackActivity.CLINIT_TRIGGER;
        Preconditions.checkNotNullParameter(this.activity, "this$0");
        Preconditions.checkNotNullParameter(result, "result");
        // Only a cancelled result is handled, and other codes are ignored. A cancelled
        // result with data only logs any validation_error. One without data shows the not-added
        // dialog.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            Intent intent = result.data;
            if (intent != null) {
                String validationError = intent.getStringExtra("validation_error");
                if (validationError != null) {
                    Log.e("AddStickerPackActivity", "Validation failed:" + validationError);
                }
            } else {
                AddStickerPackActivity activity = this.activity;
                // The dialog is marked as shown and not dismissed before a transaction adds it
                // under the tag sticker_pack_not_added and commits.
                BaseDialogFragment dialog = new AddStickerPackActivity.StickerPackNotAddedDialog();
                FragmentRegistry fragmentRegistry = activity.getFragmentRegistry();
                dialog.dismissed = false;
                dialog.shownByMe = true;
                fragmentRegistry.getClass();
                TransactionRecord transaction = new TransactionRecord(fragmentRegistry);
                transaction.addOperation(0, dialog, "sticker_pack_not_added", 1);
                transaction.commitInternal(false);
            }
        }
    }

    @Override
    public final void onAdShown(RewardItem item) {
        int i = AddStickerPackActivity.CLINIT_TRIGGER;
        Preconditions.checkNotNullParameter(this.activity, "this$0");
        // Only sets the flag, and the pack itself is added later in
        // FullScreenAdCallback.onAdDismissedFullScreenContent.
        this.activity.adShown = true;
    }
}
