package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LowPriority
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.EventAvailable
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

    // The todo editor's pieces (app.todo.ui.TodoEditComposables).
    fun deleteOutline(): ImageVector = Icons.Outlined.Delete
    fun cancel(): ImageVector = Icons.Default.Close
    fun multiSelect(): ImageVector = Icons.Outlined.Checklist
    fun arrowBack(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    fun lowPriority(): ImageVector = Icons.Default.LowPriority
    fun check(): ImageVector = Icons.Default.Check

    /** 转为日程. */
    fun convert(): ImageVector = Icons.Outlined.EventAvailable
}
