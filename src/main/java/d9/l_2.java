package d9;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import h9.AppActions;

import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

/** The rate dialog's "rate" button: remembers that the user rated, opens the store page. */
public final class l_2 implements View.OnClickListener {
    public final StickerPackListActivity activity;
    public final int kind;
    public final AlertDialog dialog;

    public l_2(StickerPackListActivity activity, int kind, AlertDialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit().putBoolean("isAlreadyRated", true).apply();
        dialog.dismiss();
        AppActions.rateApp(activity);
    }
}
