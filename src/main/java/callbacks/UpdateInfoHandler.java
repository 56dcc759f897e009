/*
 * Receives AppUpdateInfo, as forwarded by TaskListenerAdapter, and acts through the list
 * activity's appUpdateManager, launcher and update snackbar.
 */
package callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ok.i.figurinhasboanoite.ui.pack_list.StickerPackListActivity;

/**
 * Kind 0 (on create) starts a flexible update when one is available; kind 1 (on resume) offers to
 * install an update that has been downloaded meanwhile.
 */
public final class UpdateInfoHandler implements Function1<AppUpdateInfo, Unit> {
    public final StickerPackListActivity activity;
    public final int kind;

    public UpdateInfoHandler(StickerPackListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(AppUpdateInfo info) {
        if (kind == 0) {
            // Both conditions must hold: an update can be available yet not allow the flexible
            // type, and then nothing starts.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // The flow's result comes back through activity.launcher.
                activity.appUpdateManager.startUpdateFlowForResult(info, activity.launcher,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            // Every kind other than 0 lands here, not only 1; any install status other than
            // DOWNLOADED does nothing.
            activity.showUpdateSnackbar();
        }
        // Unit.INSTANCE is the value a Function1 returning Unit must give back.
        return Unit.INSTANCE;
    }
}
