/*
 * Wraps ProUpgradeBanner in a composable content lambda, passing the user and all six callbacks
 * unchanged.
 */
package app.todo.ui

import androidx.compose.runtime.Composable
import com.example.anpaandroid.data.user.BmobUser

 /**
  * The lambda ignores its argument and uses only the values captured when the instance was
  * constructed.
  */
 class UserInfoItem(user: BmobUser, onEditClick: () -> Unit, onCopyClick: () -> Unit, onDeleteClick: () -> Unit, onSyncClick: () -> Unit, onLogoutClick: () -> Unit, onOpenClick: () -> Unit) { val content: @Composable (Any) -> Unit = @Composable { _ -> ProUpgradeBanner(user = user, onEditClick = onEditClick, onCopyClick = onCopyClick, onDeleteClick = onDeleteClick, onSyncClick = onSyncClick, onLogoutClick = onLogoutClick, onOpenClick = onOpenClick) } }
