/*
 * Holds the outcome of a calendar sync: export and import counts plus a message for display.
 */
package com.example.anpaandroid.data.calendar

data class SyncResult(
    val success: Boolean,
    val exportedCount: Int,
    val importedCount: Int,
    val errorMessage: String?
) {
    val message: String get() {
        return if (success) {
            "同步成功：导出 $exportedCount 个事件，导入 $importedCount 个事件"
        } else {
            errorMessage ?: "同步失败"
        }
    }
}
