package app.external

import android.content.Context
import android.widget.Toast
import app.todo.actions.UpdateCheckTask
import app.update.AppUpdateManager
import app.update.PackageVersions
import com.example.anpaandroid.data.settings.AppSettings
import kotlinx.coroutines.launch

/**
 * The about page's button: checks for a new version as settings' update check does
 * (ActionInvoker case 21): one check at a time, then UpdateCheckTask on AppUpdateManager.scope,
 * which offers the update dialog or tells the result in a toast.
 */
fun handleAboutButton(context: Context) {
    if (AppUpdateManager.updateInProgress) {
        Toast.makeText(context, "检查中，请稍候...", Toast.LENGTH_SHORT).show()
    } else {
        AppUpdateManager.updateInProgress = true
        val current = PackageVersions.getVersionName(context)
        val code = PackageVersions.getVersionCode(context)
        AppUpdateManager.scope.launch(
            block = UpdateCheckTask(current, code, context, AppSettings.getInstance(context), {}, null)
        )
    }
}
