package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons that the settings pages and their pieces share. Each member is the Material icon its
 * callers' rows describe.
 */
object CategoryComposables {
    /** 如何创建任务: the edit button the row tells the user to tap. */
    fun howToCreateIcon(): ImageVector = Icons.Outlined.Edit

    /** AI 智能解析. */
    fun aiParsingIcon(): ImageVector = Icons.Outlined.AutoAwesome
}
