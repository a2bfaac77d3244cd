/*
 * Builds small composable slot lambdas for settings and account screens: each function takes
 * Compose State or MutableState holders and returns a lambda for a button, row, field or card. The
 * lambdas read `.value` when they run, not when they are created, so one lambda can be built once
 * and still follow later state changes on recomposition. Text inputs write edits back into the
 * MutableState they were given, so the caller owns that state and sees every edit. Each lambda
 * must be invoked inside a composition with the receiver scope it declares, such as RowScope,
 * ColumnScope, LazyItemScope or AnimatedVisibilityScope.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Redeem
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.anpaandroid.data.user.BmobUser
import theme.AccentColor

/**
 * The click only sets the flag to true; closing the menu is left to whoever else holds showMenu.
 */
fun topBarActions(showMenu: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    IconButton(onClick = { showMenu.value = true }, content = TopBarActionIcon)
}

/**
 * The label is read when the lambda composes, so the same lambda switches between the two texts as
 * editing changes.
 */
fun editToggleLabel(editing: State<Boolean>): @Composable RowScope.() -> Unit = {
    Text(text = if (editing.value) "保存" else "编辑", fontSize = 13.sp)
}

/**
 * The count is the size of the set, so an empty selection shows 0; the star projection accepts a
 * set of any element type.
 */
fun createSelectedLabel(selected: State<Set<*>>): @Composable RowScope.() -> Unit = {
    Text(text = "创建 " + selected.value.size + " 项")
}

fun syncButtonContent(syncing: State<Boolean>): @Composable RowScope.() -> Unit = {
    if (syncing.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
    Text(text = if (syncing.value) "同步中..." else "执行双向同步")
}

fun testConnectionContent(testing: State<Boolean>): @Composable RowScope.() -> Unit = {
    if (testing.value) {
        // Unlike the sync button, the spinner replaces the label instead of sitting beside it, so
        // the button's content width can change while testing.
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
    } else {
        Text(text = "测试连接")
    }
}

/**
 * Only the label text depends on isSchedule; the icon and the 6dp gap are always shown.
 */
fun createItemContent(isSchedule: State<Boolean>): @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Default.Add, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = if (isSchedule.value) "创建日程" else "创建待办",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

// Shows a placeholder while the location field is blank.
fun locationDecorationBox(location: State<String>): @Composable (innerTextField: @Composable () -> Unit) -> Unit =
    { innerTextField ->
        Box {
            // isBlank also counts whitespace-only input, so a value such as two spaces still shows
            // the placeholder.
            if (location.value.isBlank()) {
                Text(
                    text = "添加地点",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    fontSize = 15.sp,
                )
            }
            // The inner field is drawn after the placeholder in the same Box, so the two overlap;
            // BasicTextField expects the decoration box to call innerTextField for the field to
            // appear.
            innerTextField()
        }
    }

/**
 * The text field edits the same MutableState that the placeholder reads, so typing hides the
 * placeholder on the next recomposition.
 */
fun locationRow(location: MutableState<String>): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Outlined.LocationOn,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f), available because this runs in RowScope, gives the field the width left
        // after the 16dp icon and the 10dp gap.
        BasicTextField(
            value = location.value,
            onValueChange = { location.value = it },
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp),
            singleLine = true,
            cursorBrush = SolidColor(AccentColor),
            decorationBox = locationDecorationBox(location),
        )
    }
}

/**
 * Each button is selected when the stored index equals its own, so a value other than 0 or 1
 * leaves neither selected; itemShape uses count = 2, so adding a segment means updating every
 * count and index.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun segmentButtons(selectedIndex: MutableState<Int>): @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit = {
    SegmentedButton(
        selected = selectedIndex.value == 0,
        onClick = { selectedIndex.value = 0 },
        shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
        label = FirstSegmentLabel,
    )
    SegmentedButton(
        selected = selectedIndex.value == 1,
        onClick = { selectedIndex.value = 1 },
        shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
        label = SecondSegmentLabel,
    )
}

/**
 * The segment row is wrapped in a LazyItemScope lambda so it fits a lazy list item slot, and it
 * shares selectedIndex with the buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun segmentRowItem(selectedIndex: MutableState<Int>): @Composable LazyItemScope.() -> Unit = {
    SingleChoiceSegmentedButtonRow(
        modifier = Modifier.fillMaxWidth(),
        content = segmentButtons(selectedIndex),
    )
}

/**
 * A null focus chooses the generate icon and label; any non-null value, including an empty string,
 * chooses the refresh icon and the retry label.
 */
fun aiFocusButtonContent(focus: State<String?>): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = if (focus.value == null) Icons.Default.AutoAwesome else Icons.Default.Refresh,
        contentDescription = null,
        modifier = Modifier.size(14.dp),
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(text = if (focus.value == null) "生成 AI 焦点" else "重试", fontSize = 12.sp)
}

// Button content that shows a spinner while loading and the label otherwise.
private fun loadingButtonContent(loading: State<Boolean>, label: String): @Composable RowScope.() -> Unit = {
    if (loading.value) {
        // While loading, a 24dp spinner with a 2dp stroke replaces the label entirely.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text(text = label, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * These six wrappers differ only in label, so a change to loadingButtonContent changes all of
 * them.
 */
fun confirmChangeContent(loading: State<Boolean>) = loadingButtonContent(loading, "确认修改")

fun resetPasswordContent(loading: State<Boolean>) = loadingButtonContent(loading, "重置密码")

fun sendCodeContent(loading: State<Boolean>) = loadingButtonContent(loading, "获取验证码")

fun loginContent(loading: State<Boolean>) = loadingButtonContent(loading, "登录")

fun completeRegistrationContent(loading: State<Boolean>) = loadingButtonContent(loading, "完成注册")

fun saveContent(loading: State<Boolean>) = loadingButtonContent(loading, "保存")

/**
 * The plan is read when the lambda composes, so the label follows whichever plan the state
 * currently holds.
 */
fun redeemPlanLabel(plan: State<MembershipPlan>): @Composable RowScope.() -> Unit = {
    Text(
        text = "使用兑换码开通 " + plan.value.name,
        color = Color.Black,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
    )
}

fun redeemButtonContent(redeeming: State<Boolean>): @Composable RowScope.() -> Unit = {
    if (redeeming.value) {
        // While redeeming, the spinner replaces both the icon and the text, not just the text.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Icon(imageVector = Icons.Outlined.Redeem, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "立即兑换", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The value is copied into a local once so that the null check smart-casts it; when it is null the
 * lambda emits nothing.
 */
fun errorMessageCard(error: State<String?>): @Composable AnimatedVisibilityScope.() -> Unit = {
    val message = error.value
    if (message != null) {
        // The card's background is the given colour at 10% alpha.
        Card(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFFF3B30).copy(alpha = 0.1f)),
        ) {
            Text(text = message, modifier = Modifier.padding(12.dp))
        }
    }
}

fun nicknameCardContent(nickname: MutableState<String>): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = "昵称",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Each keystroke is written straight back into nickname, which also drives the counter
        // below.
        OutlinedTextField(
            value = nickname.value,
            onValueChange = { nickname.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = NicknamePlaceholder,
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The counter shows the string length over a fixed 20; for example, "abc" shows "3/20".
        Text(
            text = "${nickname.value.length}/20",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
            fontSize = 12.sp,
            textAlign = TextAlign.End,
        )
    }
}

fun accountInfoCardContent(user: State<BmobUser?>): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Masks the middle of the phone number.
        val phone = user.value?.mobilePhoneNumber?.let { it.take(3) + "****" + it.takeLast(4) } ?: "未绑定"
        // Following the mask above, an eleven-digit value such as "12345678901" becomes
        // "123****8901"; a null user or number shows the unbound fallback.
        InfoRow("手机号", phone)
        val email = user.value?.email
        // The divider is drawn only together with the email row, so each pair of visible rows is
        // separated by exactly one divider.
        if (email != null) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f),
            )
            InfoRow("邮箱", email)
        }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f),
        )
        // take(10) keeps the first ten characters of createdAt, and a shorter string is kept
        // whole; a null user or value shows the unknown fallback.
        InfoRow("注册时间", user.value?.createdAt?.take(10) ?: "未知")
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f),
        )
        // Comparing with == true treats a null user or a null flag as not a member; an active
        // member with no display name gets the fallback label.
        val membership = if (user.value?.isMembershipActive == true) {
            user.value?.membershipDisplayName ?: "PRO 会员"
        } else {
            "普通用户"
        }
        // The colour is set only for active members, and other users pass null, so InfoRow
        // receives no colour for them.
        val membershipColor = if (user.value?.isMembershipActive == true) Color(0xFFFFD700) else null
        InfoRow("会员状态", membership, membershipColor)
    }
}

fun deleteAccountContent(deleting: State<Boolean>): @Composable RowScope.() -> Unit = {
    if (deleting.value) {
        // While deleting, a 16dp spinner replaces the coloured label.
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
    } else {
        Text(text = "注销账号", color = Color(0xFFFF3B30), fontSize = 13.sp)
    }
}
