/*
 * Two composables that draw their content from state the caller owns and passes in as
 * MutableState. EditDateAndPriorityFields shows the due date, priority, category and reminder rows
 * of an edit form. EditRedeemAndMembership shows a screen for redeeming a code, which switches
 * between an input form and a success view. Neither function keeps any state of its own. They only
 * read and write the states they are given, and the redeem screen runs its network call in the
 * caller's CoroutineScope. The priority menu is the only picker drawn here; the other rows just
 * set a show flag to true for whoever holds that flag.
 */
package app.todo.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.NoCategoryColor as DefaultCategoryColor
import app.ui2.categoryColor
import app.ui2.categoryIcon
import app.todo.ui.member.MemberBenefitsSection
import app.todo.ui.member.MemberInfoCard
import app.todo.ui.member.RedeemTipsSection
import theme.AccentColor
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.TodoPriority
import com.example.anpaandroid.data.user.BmobService
import com.example.anpaandroid.data.user.BmobUser
import com.example.anpaandroid.data.user.RedeemCodeService
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 编辑页属性卡片内容：截止日期、优先级、分类与提醒时间。
 */
@Composable
private fun EditDateAndPriorityFields(
    dateFormatter: DateTimeFormatter,
    selectedCategory: CustomCategory?,
    draftDueDate: MutableState<LocalDate?>,
    showDueDatePicker: MutableState<Boolean>,
    draftPriority: MutableState<TodoPriority>,
    showPriorityPicker: MutableState<Boolean>,
    showCategoryPicker: MutableState<Boolean>,
    draftReminder: MutableState<LocalDateTime?>,
    timeFormatter: DateTimeFormatter,
    showReminderPicker: MutableState<Boolean>
) {
    // The due date, category and reminder rows only set their show flags to true. Nothing here
    // turns those flags back off, so the code driving those pickers must reset them.
    Column(modifier = Modifier.padding(8.dp)) {
        // onClear is a lambda only while a due date is set; otherwise null is passed, so an empty
        // field gets no clear handler. Clearing writes null into the shared draft, and the row
        // then shows "未设置" on the next recomposition.
        EditRow(
            icon = Icons.Default.CalendarToday,
            iconTint = AccentColor,
            title = "截止日期",
            value = draftDueDate.value?.format(dateFormatter) ?: "未设置",
            onClick = { showDueDatePicker.value = true },
            onClear = if (draftDueDate.value != null) {
                { draftDueDate.value = null }
            } else {
                null
            }
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // Wrapping the row and the DropdownMenu in one Box anchors the menu to the priority row.
        // The menu's open state comes only from showPriorityPicker.
        Box {
            EditRow(
                icon = Icons.Default.Flag,
                iconTint = when (draftPriority.value) {
                    TodoPriority.HIGH -> Color(0xFFFF3B30)
                    TodoPriority.MEDIUM -> Color(0xFFFF9500)
                    TodoPriority.LOW -> Color(0xFF34C759)
                },
                title = "优先级",
                value = when (draftPriority.value) {
                    TodoPriority.HIGH -> "高"
                    TodoPriority.MEDIUM -> "中"
                    TodoPriority.LOW -> "低"
                },
                onClick = { showPriorityPicker.value = true }
            )
            DropdownMenu(
                expanded = showPriorityPicker.value,
                onDismissRequest = { showPriorityPicker.value = false }
            ) {
                // Options are listed in the enum's declaration order. Picking one writes the draft
                // and closes the menu in the same click. Dismissing by tapping outside only clears
                // the flag and leaves the priority unchanged.
                TodoPriority.entries.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                when (option) {
                                    TodoPriority.HIGH -> "高"
                                    TodoPriority.MEDIUM -> "中"
                                    TodoPriority.LOW -> "低"
                                }
                            )
                        },
                        onClick = {
                            draftPriority.value = option
                            showPriorityPicker.value = false
                        }
                    )
                }
            }
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // With no selected category, the row falls back to the Folder icon, DefaultCategoryColor
        // and the label "无分类". The category arrives as a plain value, so this row cannot change
        // it; it only asks for the picker.
        EditRow(
            icon = if (selectedCategory != null) categoryIcon(selectedCategory.icon) else Icons.Default.Folder,
            iconTint = if (selectedCategory != null) categoryColor(selectedCategory) else DefaultCategoryColor,
            title = "分类",
            value = selectedCategory?.name ?: "无分类",
            onClick = { showCategoryPicker.value = true }
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // The reminder text is the date formatted with dateFormatter, a single space, then the
        // time formatted with timeFormatter. A null reminder shows "未设置", and the clear action is
        // offered only while a value exists.
        EditRow(
            icon = Icons.Default.Notifications,
            iconTint = AccentColor,
            title = "提醒时间",
            value = draftReminder.value?.let {
                "${it.toLocalDate().format(dateFormatter)} ${it.toLocalTime().format(timeFormatter)}"
            } ?: "未设置",
            onClick = { showReminderPicker.value = true },
            onClear = if (draftReminder.value != null) {
                { draftReminder.value = null }
            } else {
                null
            }
        )
    }
}

/**
 * 兑换会员码页面内容：输入兑换码、显示兑换结果与会员说明。
 */
@Composable
internal fun EditRedeemAndMembership(
    paddingValues: PaddingValues,
    onBack: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    currentUser: MutableState<BmobUser?>,
    scope: CoroutineScope,
    redeemCodeService: RedeemCodeService,
    bmobService: BmobService,
    redeemSuccess: MutableState<Boolean>,
    resultMessage: MutableState<String?>,
    redeemCode: MutableState<String>,
    isRedeeming: MutableState<Boolean>
) {
    // Modifier order matters here. The outer paddingValues insets the scroll container itself. The
    // horizontal 20.dp padding comes after verticalScroll, so it applies to the content inside the
    // scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Brush.linearGradient(listOf(Color(0xFF667EEA), Color(0xFF764BA2)))),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.CardGiftcard,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.White
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "兑换会员码",
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "输入兑换码即可激活对应会员权益",
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The member card appears only while currentUser holds a value. The value is read a second
        // time with !! in the same composition pass.
        if (currentUser.value != null) {
            MemberInfoCard(currentUser.value!!)
            Spacer(modifier = Modifier.height(20.dp))
        }
        // redeemSuccess picks between the success view and the input form. The header above and
        // the benefits and tips sections below are drawn in both cases.
        if (redeemSuccess.value) {
            // 兑换成功后的结果视图
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(36.dp))
                    .background(Color(0xFF34C759).copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color(0xFF34C759)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // This shows the message left by the last redeem call, or a fixed success text if
            // resultMessage is null.
            Text(
                text = resultMessage.value ?: "兑换成功",
                color = Color(0xFF34C759),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "会员权益已立即生效",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Back only calls onBack. It does not reset redeemSuccess, resultMessage or
            // redeemCode.
            Button(
                onClick = onBack,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
            ) {
                Text("返回")
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Resetting these three states returns the screen to the input form with an empty
            // field and no message. isRedeeming needs no reset because it was already set back to
            // false before success was recorded.
            OutlinedButton(
                onClick = {
                    redeemSuccess.value = false
                    resultMessage.value = null
                    redeemCode.value = ""
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp)
            ) {
                Text("继续兑换")
            }
        } else {
            // Every edit clears resultMessage, so an old error disappears as soon as the user
            // changes the code.
            OutlinedTextField(
                value = redeemCode.value,
                onValueChange = {
                    redeemCode.value = it
                    resultMessage.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("兑换码") },
                placeholder = { Text("ANPA-XXXX-XXXX-XXXX") },
                leadingIcon = { Icon(Icons.Default.CardGiftcard, contentDescription = null) },
                trailingIcon = {
                    if (redeemCode.value.isNotEmpty()) {
                        // The clear icon appears only while the field is non-empty. Like editing,
                        // clearing also drops any shown message.
                        IconButton(onClick = {
                            redeemCode.value = ""
                            resultMessage.value = null
                        }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "兑换码格式：ANPA-XXXX-XXXX-XXXX",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The click hides the keyboard and then redeems in the caller's scope. isRedeeming
            // disables the button and shows the spinner while the call runs. The code is trimmed
            // before sending, so "  ANPA-1234-5678-9012 " is sent without the spaces, and the
            // enabled check uses isNotBlank, so input made only of spaces cannot be submitted.
            // After the call returns, the message is stored before redeemSuccess. When success is
            // true, the success view then shows that message.
            Button(
                onClick = {
                    keyboardController?.hide()
                    scope.launch {
                        isRedeeming.value = true
                        resultMessage.value = null
                        val result = redeemCodeService.redeem(redeemCode.value.trim(), currentUser.value, bmobService)
                        isRedeeming.value = false
                        resultMessage.value = result.message
                        redeemSuccess.value = result.success
                    }
                },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                enabled = redeemCode.value.isNotBlank() && !isRedeeming.value,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
            ) {
                // While a redeem is running, the spinner replaces the button label. At 20.dp it
                // fits inside the 50.dp button height.
                if (isRedeeming.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                } else {
                    Text("立即兑换")
                }
            }
            // 兑换失败时显示错误信息
            AnimatedVisibility(
                visible = resultMessage.value != null && !redeemSuccess.value,
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically()
            ) {
                Text(
                    text = resultMessage.value ?: "",
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 14.sp
                )
            }
        }
        // The benefits and tips sections sit below both views, so they stay visible before and
        // after a successful redeem.
        Spacer(modifier = Modifier.height(32.dp))
        MemberBenefitsSection()
        Spacer(modifier = Modifier.height(32.dp))
        RedeemTipsSection()
        Spacer(modifier = Modifier.height(40.dp))
    }
}
