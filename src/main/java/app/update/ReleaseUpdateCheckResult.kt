package app.update

/**
 * 检查更新的结果
 * ok 为 false 时 error 说明原因；error 为空表示没有出错。
 */
data class ReleaseUpdateCheckResult(
    val ok: Boolean,
    val updateAvailable: Boolean = false,
    val error: String = "",
    @JvmField val latestVersion: String = "",
    val latestVersionCode: Long = 0L,
    val downloadUrl: String = ""
)
