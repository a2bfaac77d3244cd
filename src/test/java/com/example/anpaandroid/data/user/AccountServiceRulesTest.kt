/*
 * Checks BmobService's account rules against the server set up by
 * AccountServerStandIn.startIfAsked: SMS codes, registration, password and code login, user
 * updates and a restart. It also runs the two code-sending steps from app.account, which report
 * into Compose state instead of returning a result. Before each test the server is started first
 * and the service singleton fetched after it. register requests a code and registers with the last
 * code the server recorded for that number. Each test uses its own phone numbers.
 */
package com.example.anpaandroid.data.user

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.account.CheckPhoneAndSendCode
import app.account.sendSmsCodeCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.After
import org.junit.Test
import com.example.anpaandroid.Screen
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.account.AccountServerStandIn

/** The rules the account jobs rest on, through BmobService (and the steps that call it) and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountServiceRulesTest {
    // These tests write Compose state outside any screen: its apply notice, posted to the main
    // looper, is handled before the test ends (a notice left pending would leave every later
    // test's screens without recomposition).
    @After
    fun handlePendingStateNotices() = Screen.settle()

    /**
     * Set in setUp before each test.
     */
    private lateinit var service: BmobService

    @Before
    fun setUp() {
        AccountServerStandIn.startIfAsked()
        service = BmobService.getInstance(RuntimeEnvironment.getApplication())
    }

    /**
     * The cast makes a Success result fail the test with ClassCastException instead of yielding a
     * message.
     */
    private fun message(result: BmobResult<*>) = (result as BmobResult.Error).message

    private fun register(phone: String, password: String) = runBlocking {
        service.requestSmsCode(phone)
        // lastCode reads the code the server last issued to this number. The cast fails the test
        // unless registration succeeds.
        service.registerWithPhone(phone, password, AccountServerStandIn.lastCode(phone)!!) as BmobResult.Success
    }

    @Test
    fun codesAreCheckedUsedOnceExpireAndAreNotResentWithinAMinute() = runBlocking {
        val phone = "13700000001"
        service.requestSmsCode(phone)
        val code = AccountServerStandIn.lastCode(phone)!!
        // Chooses a six-digit code that always differs from the issued one, whichever the server
        // picked.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals("验证码错误或已过期", message(service.verifySmsCode(phone, wrong)))
        // A second request straight after the first is refused. The request below succeeds only
        // after passTime has moved the server clock on by 61_000 ms.
        assertEquals("操作太频繁，请稍后再试", message(service.requestSmsCode(phone)))
        service.registerWithPhone(phone, "secret1", code) as BmobResult.Success
        service.logout()
        // Used up by the registration.
        assertEquals("验证码错误或已过期", message(service.loginWithSmsCode(phone, code)))
        AccountServerStandIn.passTime(61_000)
        service.requestSmsCode(phone) as BmobResult.Success
        val next = AccountServerStandIn.lastCode(phone)!!
        // Ten minutes plus one millisecond after issue, the fresh and unused code is refused.
        AccountServerStandIn.passTime(10 * 60_000 + 1)
        assertEquals("验证码错误或已过期", message(service.loginWithSmsCode(phone, next)))
    }

    @Test
    fun wrongPasswordsAndTakenOrUnknownNumbersGetTheAppsMessages() = runBlocking {
        register("13700000002", "secret2")
        service.logout()
        // The same message covers a wrong password and an unknown number.
        assertEquals("账号未注册或密码错误", message(service.loginWithPassword("13700000002", "wrong22")))
        val error = mutableStateOf<String?>(null)
        // The registration send refuses a number that already has an account. It writes the
        // message into the error state instead of returning it.
        sendSmsCodeCoroutine(service, mutableStateOf(false), error, mutableStateOf("13700000002"), mutableStateOf(null), mutableIntStateOf(0), mutableIntStateOf(0))
        assertEquals("该手机号已注册，请直接登录", error.value)
        // The other step refuses a number that has no account, again through the error state.
        CheckPhoneAndSendCode(service, mutableStateOf(false), error, mutableStateOf("13700000099"), mutableStateOf(null), mutableIntStateOf(0), mutableIntStateOf(0))
        assertEquals("该手机号未注册", error.value)
        // A code can be requested for an unregistered number, but logging in with it fails as not
        // registered.
        service.requestSmsCode("13700000098")
        assertEquals("该账号未注册", message(service.loginWithSmsCode("13700000098", AccountServerStandIn.lastCode("13700000098")!!)))
    }

    @Test
    fun theSignedInUserOutlivesARestartAndStaysUnpaid() {
        register("13700000003", "secret3")
        // The client cannot make itself Pro: updateUser with isPro and proType returns an error
        // with a non-empty message.
        assertFalse(message(runBlocking { service.updateUser(mapOf("isPro" to true, "proType" to "lifetime")) }).isEmpty())
        // Clearing the private static instance field makes getInstance build a new service, as
        // after a restart. The signed-in user must still be there afterwards.
        val field = BmobService::class.java.getDeclaredField("instance").apply { isAccessible = true }
        field.set(null, null)
        val restarted = BmobService.getInstance(RuntimeEnvironment.getApplication())
        val user = restarted.currentUser.value!!
        assertEquals("13700000003", user.mobilePhoneNumber)
        // isPro stays false, because the update above was refused.
        assertFalse(user.isPro)
        restarted.logout()
        // After logout, a newly built service starts with no user.
        field.set(null, null)
        assertNull(BmobService.getInstance(RuntimeEnvironment.getApplication()).currentUser.value)
    }

    @Test
    fun withoutAnAccountServerSetTheServiceIsNotReady() = runBlocking {
        // clearProperty returns the previous value, which finally puts back so later tests still
        // find the server.
        val url = System.clearProperty(AccountServerStandIn.URL_PROPERTY)
        try {
            assertEquals("账号服务暂未就绪，请稍后再试", message(service.loginWithPassword("13700000004", "secret4")))
        } finally {
            System.setProperty(AccountServerStandIn.URL_PROPERTY, url)
        }
    }
}
