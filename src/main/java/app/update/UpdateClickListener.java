/*
 * Handles dialog clicks for three update actions, chosen by kind: 0 launches a SuspendActionRunner
 * for the check result, 1 records the result's latestVersion as dismissed, and any other value
 * installs an APK file. context and data hold different types for each kind, so they must match
 * kind when the listener is built. Which button was pressed is ignored.
 */
package app.update;

import android.content.Context;
import android.content.DialogInterface;

import app.callbacks.SuspendActionRunner;

import com.example.anpaandroid.data.settings.AppSettings;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object context;
    public final Object data;

    public UpdateClickListener(int kind, Object context, Object data) {
        this.kind = kind;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                {
                    Context context = (Context) this.context;
                    ReleaseUpdateCheckResult data = (ReleaseUpdateCheckResult) this.data;
                    // launch returns at once, and the action runs in AppUpdateManager's shared
                    // scope rather than in one tied to the dialog.
                    BuildersKt.launch(AppUpdateManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendActionRunner(context, data, null, 27));
                    return;
                }
            case 1:
                ((AppSettings) this.context).setDismissedUpdateVersion(((ReleaseUpdateCheckResult) this.data).latestVersion);
                return;
            default:
                AppUpdateManager.installApk((Context) this.context, (File) this.data);
                return;
        }
    }
}
