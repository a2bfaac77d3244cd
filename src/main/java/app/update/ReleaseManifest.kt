package app.update

/**
 * 发布清单（version.json）
 * {"versionName": "1.2.0", "versionCode": 12, "apkUrl": "https://…/Anpa-v1.2.0.apk"}
 */
data class ReleaseManifest(
    val versionName: String,
    val versionCode: Long,
    val apkUrl: String
)
