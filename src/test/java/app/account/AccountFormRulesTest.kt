/*
 * Calls each account form's submit action directly, with fresh Compose states as its fields, then
 * reads the error state to see which check turned the input away. The forms covered are password
 * change, registration, reset and login. In each case only one rule fails, so the order of the
 * checks inside the actions decides which message comes back.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.todo.ui.SettingsCoroutineAction
import app.ui2.SubmitAction
import com.example.anpaandroid.data.user.BmobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import com.example.anpaandroid.Screen
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The checks the account forms make before anything is sent (the first failing one is shown). */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class AccountFormRulesTest {
    // These tests write Compose state outside any screen: its apply notice, posted to the main
    // looper, is handled before the test ends (a notice left pending would leave every later
    // test's screens without recomposition).
    @After
    fun handlePendingStateNotices() = Screen.settle()

    /**
     * This is a getter, so each use calls BmobService.getInstance with the running test's
     * Robolectric application instead of keeping one from construction.
     */
    private val service get() = BmobService.getInstance(RuntimeEnvironment.getApplication())
    /**
     * Unconfined runs a launched coroutine on the calling thread until its first suspension, so a
     * check that fails before suspending has set the error by the time invoke() returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * The unchecked cast lets one helper feed states to parameters of different value types, which
     * is why the class suppresses UNCHECKED_CAST. A wrong type would only show up when the action
     * reads the value.
     */
    private fun state(value: Any?) = mutableStateOf(value) as MutableState<Any?>

    @Test
    fun changePasswordChecksTheCurrentTheLengthTheRepeatAndTheChange() {
        // New states for every call, so no error from an earlier case carries into the next.
        fun check(old: String, new: String, confirm: String): Any? {
            val error = state(null)
            ChangePasswordValidator(0, scope, state(old), error, state(new), state(confirm), service, state(false), state(null)).invoke()
            return error.value
        }
        // The cases follow the order of the checks: an empty current password, then a
        // five-character new password, then a repeat that differs, then a new password equal to
        // the current one.
        assertEquals("请输入当前密码", check("", "abc", "abc"))
        assertEquals("新密码至少需要6位", check("old123", "abc12", "abc12"))
        assertEquals("两次输入的密码不一致", check("old123", "abc123", "abc124"))
        assertEquals("新密码不能与当前密码相同", check("abc123", "abc123", "abc123"))
    }

    @Test
    fun registerResetAndLoginFormsCheckCodePasswordRepeatAndAccount() {
        fun register(code: String, password: String, confirm: String): Any? {
            val error = state(null)
            SubmitAction(1, scope, service, {}, state(""), state(code), error, state(password), state(confirm), state(false), state(false), state(null)).invoke()
            return error.value
        }
        assertEquals("请输入6位验证码", register("12345", "secret1", "secret1"))
        assertEquals("密码至少6位", register("123456", "abc", "abc"))
        assertEquals("两次输入的密码不一致", register("123456", "secret1", "secret2"))
        // Here the error state is a String that starts as "", not null, so this helper builds its
        // states with mutableStateOf instead of state().
        fun reset(code: String, password: String, confirm: String): String? {
            val error = mutableStateOf("")
            SettingsCoroutineAction(scope, mutableStateOf(code), error, mutableStateOf(password), mutableStateOf(confirm), service, {}, state(false), state(""), state(null)).invoke()
            return error.value
        }
        assertEquals("请输入6位验证码", reset("1234567", "secret1", "secret1"))
        assertEquals("两次输入的密码不一致", reset("123456", "secret1", "secret2"))
        val error = mutableStateOf<String?>(null)
        runBlocking {
            // login is a suspend function, hence runBlocking. The account "138001" is neither a
            // full phone number nor an email, so the account check fails before anything is sent.
            login(service, {}, mutableStateOf("138001"), mutableStateOf(LoginMethod.PASSWORD), error, mutableStateOf(false),
                mutableStateOf(""), mutableStateOf(""), mutableStateOf("secret1"), mutableStateOf(""), mutableStateOf(null))
        }
        assertEquals("请输入正确的手机号或邮箱", error.value)
    }
}
