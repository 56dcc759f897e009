package results;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

/** The result of the in-app update flow: logs an update that was cancelled or failed. */
public final class UpdateResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final StickerPackListActivity activity;

    public UpdateResultCallback(int kind, StickerPackListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Any code other than RESULT_OK, cancelled or failed alike, is only logged. Nothing is
        // retried and the activity is left untouched.
        if (result.getResultCode() != Activity.RESULT_OK) {
            Log.w("StickerPackList", "update flow ended with result " + result.getResultCode());
        }
    }
}
