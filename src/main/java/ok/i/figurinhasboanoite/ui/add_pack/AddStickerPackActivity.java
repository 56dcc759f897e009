package ok.i.figurinhasboanoite.ui.add_pack;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import media.errors.BaseDialogFragment;
import media.errors.FragmentRegistry;
import media.errors.HostActivity;

import ok.i.figurinhasboanoite.R;

import ui.addpack.AddStickerPackCallbacks;
import ui.addpack.DialogButtonListener;

/** Base of the details screen: asks WhatsApp to add a sticker pack and handles its answer. */
public abstract class AddStickerPackActivity extends HostActivity {
    public static final int CLINIT_TRIGGER = 0;
    /** Set once a rewarded ad was watched to its reward; the pack is added when the ad closes. */
    public boolean adShown;
    /**
     * Registered in a field initializer, so it happens during construction, before the activity
     * starts, as the Activity Result API requires. The answer goes to AddStickerPackCallbacks.
     */
    public final ActivityResultLauncher<Intent> addPackLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new AddStickerPackCallbacks(this));

    public final void addStickerPack(String identifier, String stickerPackName) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        // Must equal the sticker content provider's authority, the same string PackUtils and
        // PackListAdapter use.
        intent.putExtra("sticker_pack_authority", "ok.i.figurinhasboanoite.stickercontentprovider");
        intent.putExtra("sticker_pack_name", stickerPackName);
        try {
            addPackLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new registry on every call over the current support fragment manager.
     */
    public final FragmentRegistry getFragmentRegistry() {
        return new FragmentRegistry(getSupportFragmentManager());
    }

    /** Tells that WhatsApp did not add the pack: dismiss, or open WhatsApp's Play Store page. */
    public static final class StickerPackNotAddedDialog extends BaseDialogFragment {
        public static final int CLINIT_TRIGGER = 0;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Cancelable: back or an outside tap closes it without calling either button listener.
            // Listener argument 0 goes with the OK button, 1 with the Play link button.
            return new AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, new DialogButtonListener(this, 0))
                    .setNeutralButton(R.string.add_pack_fail_prompt_update_play_link, new DialogButtonListener(this, 1))
                    .create();
        }
    }
}
