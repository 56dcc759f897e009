/*
 * Listens to install state changes. Only at the DOWNLOADED status does it ask the list activity to
 * show its update snackbar; every other status is ignored.
 */
package callbacks;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

/** Offers to install a flexible update as soon as it has been downloaded. */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final StickerPackListActivity activity;

    public UpdateStateListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // UpdateInfoHandler shows the same snackbar for a downloaded update, so both paths lead to
        // one prompt.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
