/*
 * Runs one of two submit actions chosen by mode, and each constructor slot holds a different type
 * in each mode. Mode 0 copies the edited form states into the parsed task result and passes the
 * copy to a confirm callback. Any other mode checks a verification code and a password pair. It
 * writes a message into the error state at the first failing check. If all checks pass, it
 * launches registerCoroutine in the given scope with the states.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.account.registerCoroutine
import com.example.anpaandroid.data.ai.AITaskParseResult
import com.example.anpaandroid.data.ai.RecurrenceType
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.user.BmobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime

/**
 * Every slot is typed Any? or a star-projected state and is cast only inside invoke. The caller
 * must therefore pass the types the chosen mode expects. A mismatch fails with ClassCastException
 * when the action runs, not when it is built.
 */
internal class SubmitAction(
    private val mode: Int,
    private val catalogOrScope: Any?,
    private val categoryOrService: Any?,
    private val resultOrOnDone: Any?,
    private val callbackOrState: Any?,
    private val titleOrCode: MutableState<Any?>,
    private val allDayOrError: MutableState<Any?>,
    private val dateOrPassword: MutableState<Any?>,
    private val startTimeOrConfirm: MutableState<Any?>,
    private val endTime: MutableState<Any?>,
    private val recurrence: MutableState<Any?>,
    private val priority: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val catalog = catalogOrScope as CategoryCatalog
                val custom = categoryOrService as CustomCategory?
                val result = resultOrOnDone as AITaskParseResult
                val onConfirm = callbackOrState as (AITaskParseResult) -> Unit
                val priorityState = priority as MutableIntState
                // The catalog's assignment for the chosen custom category, which may be null,
                // returns a pair. Its first part is stored as category and its second as
                // customCategoryId.
                val (category, categoryColor) = catalog.assignment(custom)
                // The title is trimmed. Every other edited field replaces the parsed value, even
                // when it is null (the result holds no all-day field: an all-day item has no times).
                onConfirm(
                    result.copy(
                        title = (titleOrCode.value as String).trim(),
                        date = dateOrPassword.value as LocalDate?,
                        startTime = startTimeOrConfirm.value as LocalTime?,
                        endTime = endTime.value as LocalTime?,
                        priority = priorityState.intValue,
                        recurrenceType = recurrence.value as RecurrenceType? ?: RecurrenceType.NONE,
                        category = category,
                        customCategoryId = categoryColor,
                    )
                )
            }

            else -> {
                val scope = catalogOrScope as CoroutineScope
                val service = categoryOrService as BmobService
                val onDone = resultOrOnDone as () -> Unit
                val extraState = callbackOrState as MutableState<*>
                val code = titleOrCode
                val error = allDayOrError
                // The checks run in order and stop at the first failure. A 5-character code sets
                // only the code message, even if the passwords also differ.
                if ((code.value as String).length != 6) {
                    error.value = "请输入6位验证码"
                } else {
                    val password = dateOrPassword
                    if ((password.value as String).length < 6) {
                        error.value = "密码至少6位"
                    } else if (password.value as String != startTimeOrConfirm.value as String) {
                        error.value = "两次输入的密码不一致"
                    } else {
                        scope.launch {
                            registerCoroutine(service, onDone, endTime as MutableState<Boolean>, error as MutableState<String?>, recurrence as MutableState<Boolean>, extraState as MutableState<String>, code as MutableState<String>, password as MutableState<String>, priority as MutableState<String?>)
                        }
                    }
                }
            }
        }
    }
}
