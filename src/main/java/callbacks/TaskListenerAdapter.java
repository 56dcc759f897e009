/*
 * Bridges a Play task's success listener to a function. On success the AppUpdateInfo goes straight
 * to UpdateInfoHandler.invoke, whose own kind decides what happens.
 */
package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/** Hands a task's update info to its handler. */
public final class TaskListenerAdapter implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final UpdateInfoHandler handler;

    public TaskListenerAdapter(int kind, UpdateInfoHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        handler.invoke(info);
    }
}
