/*
 * Drives the real MainActivity with Screen taps and typing to register, log in by password, SMS
 * code or email code, reset and change a password, edit the nickname, log out, delete the account
 * and upload an avatar. Users are prepared directly through BmobService. The codes a person would
 * receive are read back with AccountServerStandIn.lastCode. Each test waits for a text, often the
 * masked phone number, before it checks the service's current user.
 */
package app.account

import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.user.BmobResult
import com.example.anpaandroid.data.user.BmobService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.graphics.Bitmap
import com.example.anpaandroid.Device
import java.io.File
import standin.account.AccountServerStandIn
import standin.gateway.GatewayStandIn
import standin.oss.ObjectStoreStandIn
import standin.keystore.AndroidKeyStoreStandIn

/** The account jobs as a person does them from the settings tab, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {
    /**
     * Set in setUp only after AccountServerStandIn and AndroidKeyStoreStandIn have been set up.
     */
    private lateinit var service: BmobService

    @Before
    fun setUp() {
        AccountServerStandIn.startIfAsked()
        AndroidKeyStoreStandIn.install()
        service = BmobService.getInstance(RuntimeEnvironment.getApplication())
    }

    /** A user of this number with this password, signed out unless [signedIn]. */
    private fun user(phone: String, password: String, signedIn: Boolean = false) = runBlocking {
        // Registration needs a code, so one is requested first and then read back. A null from
        // lastCode fails the setup at the !! operator.
        service.requestSmsCode(phone)
        val result = service.registerWithPhone(phone, password, AccountServerStandIn.lastCode(phone)!!)
        // check throws IllegalStateException with the result as its message, so a failed
        // registration stops the test here and not at a later, unrelated tap.
        check(result is BmobResult.Success) { result }
        // The user is logged out unless signedIn is true, so tests that start from the login page
        // begin with no current user.
        if (!signedIn) service.logout()
    }

    private fun settings() {
        // setup() moves the activity through create, start and resume. settle lets the first
        // frames finish before the settings tab is tapped.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.settle()
        tap("设置")
    }

    /**
     * Screen.tap throws IllegalStateException when the text is missing. Rethrowing it as an
     * AssertionError that lists every shown text makes the failure readable.
     */
    private fun tap(text: String): Unit = try {
        Screen.tap(text)
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not shown: ${Screen.texts()}", e)
    }

    private fun waitFor(text: String) {
        // Polls up to 100 times with 50 ms sleeps, about five seconds in all. Each round settles
        // the screen so that results of background work reach the texts. On timeout the message
        // lists what was shown.
        repeat(100) { if (text in Screen.texts()) return; Thread.sleep(50); Screen.settle() }
        throw AssertionError("\"$text\" not shown: ${Screen.texts()}")
    }

    private fun signIn(phone: String, password: String) = runBlocking { service.loginWithPassword(phone, password) }

    @Test
    fun registerWithThePhoneAndTheSmsCode() {
        settings()
        tap("登录 Anpa")
        tap("注册账号")
        Screen.type("手机号", "13900000001")
        tap("获取验证码")
        waitFor("验证码已发送")
        Screen.type("验证码", AccountServerStandIn.lastCode("13900000001")!!)
        Screen.type("密码", "secret1")
        Screen.type("确认新密码", "secret1")
        tap("完成注册")
        // Shows the phone number masked, keeping the first three and last four digits, once the
        // page displays a signed-in user.
        waitFor("139****0001")
        assertEquals("13900000001", service.currentUser.value?.mobilePhoneNumber)
    }

    @Test
    fun logInWithThePassword() {
        user("13900000002", "secret2")
        settings()
        tap("登录 Anpa")
        Screen.type("手机号或邮箱", "13900000002")
        Screen.type("密码", "secret2")
        tap("登录")
        waitFor("139****0002")
    }

    @Test
    fun logInWithAnSmsCode() {
        user("13900000003", "secret3")
        settings()
        tap("登录 Anpa")
        tap("验证码登录")
        Screen.type("手机号", "13900000003")
        tap("获取验证码")
        waitFor("验证码已发送")
        Screen.type("验证码", AccountServerStandIn.lastCode("13900000003")!!)
        tap("登录")
        waitFor("139****0003")
    }

    @Test
    fun logInWithAnEmailCode() {
        user("13900000004", "secret4", signedIn = true)
        runBlocking { service.updateUser(mapOf("email" to "four@example.org")) }
        service.logout()
        settings()
        tap("登录 Anpa")
        tap("邮箱登录")
        Screen.type("邮箱", "four@example.org")
        tap("获取验证码")
        waitFor("验证码已发送")
        Screen.type("验证码", AccountServerStandIn.lastCode("four@example.org")!!)
        tap("登录")
        waitFor("139****0004")
    }

    @Test
    fun resetAForgottenPassword() {
        user("13900000005", "forgotten")
        settings()
        tap("登录 Anpa")
        tap("忘记密码")
        Screen.type("手机号", "13900000005")
        tap("获取验证码")
        waitFor("验证码已发送")
        Screen.type("验证码", AccountServerStandIn.lastCode("13900000005")!!)
        Screen.type("新密码", "remembered")
        Screen.type("确认新密码", "remembered")
        tap("重置密码")
        // Reaching the password-login page marks the reset as done. Signing in with the new
        // password then shows the service accepted it.
        waitFor("密码登录")
        assertTrue(signIn("13900000005", "remembered") is BmobResult.Success)
    }

    @Test
    fun changeThePassword() {
        user("13900000006", "oldpass", signedIn = true)
        settings()
        tap("139****0006")
        tap("修改密码")
        Screen.type("当前密码", "oldpass")
        Screen.type("新密码", "newpass")
        Screen.type("确认新密码", "newpass")
        tap("确认修改")
        waitFor("密码修改成功！")
        // A successful sign-in with the new password shows the change reached the service, not
        // just the form.
        assertTrue(signIn("13900000006", "newpass") is BmobResult.Success)
    }

    @Test
    fun editTheNickname() {
        user("13900000007", "secret7", signedIn = true)
        settings()
        tap("139****0007")
        Screen.type("昵称", "小七")
        tap("保存")
        waitFor("保存成功")
        tap("返回")
        // After going back, the new nickname appears in place of the masked number.
        waitFor("小七")
    }

    @Test
    fun logOut() {
        user("13900000008", "secret8", signedIn = true)
        settings()
        tap("139****0008")
        tap("退出")
        waitFor("登录 Anpa")
        assertNull(service.currentUser.value)
    }

    @Test
    fun deleteTheAccount() {
        user("13900000009", "secret9", signedIn = true)
        settings()
        tap("139****0009")
        tap("注销账号")
        tap("确定")
        waitFor("登录 Anpa")
        // Once the account is deleted, signing in with its old password must fail with error code
        // 101.
        assertEquals(101, (signIn("13900000009", "secret9") as BmobResult.Error).code)
    }

    @Test
    fun uploadAnAvatar() {
        // The avatar upload goes through the gateway and the object store, so both are started.
        // Device.online() makes the device report a network.
        GatewayStandIn.startIfAsked()
        ObjectStoreStandIn.startIfAsked()
        Device.online()
        user("13900000010", "secret10", signedIn = true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Writes a 32 by 32 PNG filled with one colour to the cache directory, so Device.pickFile
        // can hand it to the picker by name.
        File(activity.cacheDir, "face.png").outputStream().use {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        Screen.settle()
        tap("设置")
        tap("139****0010")
        tap("头像")
        Device.pickFile(activity, "face.png")
        waitFor("保存成功")
        val url = service.currentUser.value?.avatarUrl.orEmpty()
        // Passes when the saved avatar URL ends with the key of any stored object. The URL itself
        // is the failure message.
        assertTrue(url, ObjectStoreStandIn.objects.keys.any { it.isNotEmpty() && url.endsWith(it) })
    }
}
