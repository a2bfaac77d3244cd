/*
 * Two getter properties return Material icons, one filled and one outlined, and each read fetches
 * the icon from Icons.
 */
package app.todo.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector

// 会员卡片的状态图标：会员为星标，普通用户为人像
val MembershipIcon: ImageVector get() = Icons.Filled.Star

val RegularUserIcon: ImageVector get() = Icons.Outlined.Person
