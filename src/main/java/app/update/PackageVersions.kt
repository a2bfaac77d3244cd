package app.update

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * 当前安装包的版本
 */
object PackageVersions {

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
