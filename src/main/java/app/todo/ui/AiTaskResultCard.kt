/*
 * Builds a bottom-anchored column that shows an animated preview of the text being typed, an
 * animated AI parse result, a row of category toggles with an add button, and a collapsible plan
 * panel. All state is hoisted: the caller passes MutableState holders, and this composable reads
 * them and writes back into them. Choosing a category or tapping add sets isPanelVisible, and the
 * panel forwards its actions to updateVehicle, onConfirm, onEdit and onClose.
 */
package app.todo.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.todo.actions.HomeViewModel
import app.todo.actions.UiState
import app.todo.model.PlanCategory
import com.example.anpaandroid.data.ai.AITaskParseResult
import theme.AppColors as ColorScheme

/**
 * actionContainer and dataId are only passed to LambdaContent. actionContainer is also used to
 * reset the UI state before a quick add. showPreview is only handed to PlanType.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AiTaskResultCard(parseResult: AITaskParseResult?, inputText: MutableState<String?>, showPreview: MutableState<Boolean>, isProcessing: MutableState<Boolean>, actionContainer: HomeViewModel, dataId: MutableState<String?>, updateVehicle: (String) -> Unit, isOperating: State<Boolean>, onConfirm: () -> Unit, onEdit: () -> Unit, isKeyboardVisible: State<Boolean>, keyboardController: SoftwareKeyboardController?, onClose: () -> Unit, rowAlpha: State<Float>, categories: List<PlanCategoryOption>, activeCategory: MutableState<PlanCategory>, isPanelVisible: MutableState<Boolean>, planText: MutableState<String>, showLoading: MutableState<Boolean>, uiState: MutableState<UiState>) {
        // Navigation-bar and IME insets are both applied, so the whole column sits above the
        // gesture bar and rises above the soft keyboard.
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().imePadding()
        ) {
            // 输入中卡片
            AnimatedVisibility(
                visible = inputText.value != null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enter = fadeIn(spring()) + expandVertically(spring()),
                exit = fadeOut(spring()) + shrinkVertically(spring())
            ) {
                // AnimatedVisibility keeps composing this content during the exit animation, after
                // inputText has become null, so the empty-string fallback is needed.
                PlanType(false, showPreview, inputText.value ?: "")
            }
            
            // 解析成功卡片
            AnimatedVisibility(
                visible = parseResult != null && !isProcessing.value,
                enter = fadeIn(spring()) + expandVertically(spring()),
                exit = fadeOut(spring()) + shrinkVertically(spring())
            ) {
                // The card is hidden while isProcessing is true, even if a result is present.
                // During its exit animation parseResult may already be null.
                LambdaContent(parseResult, actionContainer, dataId)
            }
        
            // 底部计划管理按钮
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)) {
                // 上方：状态选项
                Row(
                    modifier = Modifier.fillMaxWidth().alpha(rowAlpha.value),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each option takes an equal weighted share of the width beside the fixed 56dp
                    // add button. Tapping an option both selects it and opens the panel.
                    categories.forEach { category ->
                        val isSelected = activeCategory.value == category.category
                        ToggleSurface(
                            category = category,
                            isSelected = isSelected,
                            onClick = { activeCategory.value = category.category; isPanelVisible.value = true },
                            modifier = Modifier.weight(1f)
                        )
                    }
                
                    // 添加按钮
                    Box(
                        modifier = Modifier.size(56.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(ColorScheme.accent)
                            .combinedClickable(
                                enabled = !isPanelVisible.value,
                                onLongClick = { onConfirm() },
                                onClick = { isPanelVisible.value = true }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The surrounding box opens the panel on tap and calls onConfirm on long
                        // press. Both gestures are disabled while the panel is visible.
                        Icon(CategoryComposables.addIcon(), "添加", modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.onPrimary)
                    }
                }
        
                // 底部计划管理板块
                AnimatedPanel(
                    isVisible = isPanelVisible.value,
                    inputText = planText.value,
                    onInputChange = { planText.value = it },
                    showLoading = showLoading.value && uiState.value.isLoading,
                    isOperating = isOperating.value,
                    onSubmit = { updateVehicle(planText.value) },
                    onQuickAdd = {
                        if (!isOperating.value) {
                            // Quick add does nothing while an operation is running. Otherwise it
                            // clears the view model's UI state before confirming.
                            actionContainer.resetUiState()
                            onConfirm()
                        }
                    },
                    onDecline = onEdit,
                    onSelectCategory = onEdit,
                    onCollapse = {
                        if (isKeyboardVisible.value) {
                            // Collapsing takes two steps when the keyboard is up: the first call
                            // only hides the keyboard, and a later call hides the panel.
                            keyboardController?.hide()
                        } else {
                            isPanelVisible.value = false
                        }
                    },
                    onClose = onClose
                )
            }
        } }
