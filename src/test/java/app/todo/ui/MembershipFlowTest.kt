package app.todo.ui

import android.content.ClipboardManager
import android.content.SharedPreferences
import android.content.Intent
import android.net.Uri
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.user.BmobService
import com.example.anpaandroid.data.user.BmobUser
import com.example.anpaandroid.data.user.ProFeatureManager
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import standin.licence.LicenceServerStandIn

/** The membership jobs as a user meets them: paywall, upgrade, purchase, redeem code, promotion, membership card. */
@RunWith(RobolectricTestRunner::class)
class MembershipFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var activity: ActivityController<MainActivity>? = null

    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)) {
        LicenceServerStandIn.startIfAsked()
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        Screen.settle()
    }

    // The app closes with its dialogs and sheets before the next test's process starts, and the
    // day's AI count used up here starts again. An earlier process's screen can outlive it here
    // (the deep-link flow it collects is static) and make the ProFeatureManager with its own
    // preferences, so the count is cleared in the preferences of the manager in use.
    @After
    fun closeTheApp() {
        activity?.pause()?.stop()?.destroy()
        Screen.settle()
        val pro = ProFeatureManager.getInstance(app)
        val prefs = ProFeatureManager::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(pro)
        (prefs as SharedPreferences).edit().clear().commit()
        pro.canUseAI()
    }

    private fun see(text: String) = assertTrue(Screen.texts().toString(), text in Screen.texts())

    /** The licence server answers on another thread: up to five seconds, step by step. */
    private fun awaitText(text: String) {
        repeat(50) { if (text !in Screen.texts()) { Thread.sleep(100); Screen.settle() } }
        see(text)
    }

    /** A signed-in user, as the account server would hand it over (test code only). */
    @Suppress("UNCHECKED_CAST")
    private fun signIn(user: BmobUser) {
        val field = BmobService::class.java.getDeclaredField("_currentUser").apply { isAccessible = true }
        (field.get(BmobService.getInstance(app)) as MutableStateFlow<BmobUser?>).value = user
    }

    @Test
    fun aFreeUserOutOfAiCallsGoesFromTheVoicePaywallThroughUpgradeToAPurchaseThatIsNotMade() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("anpai://create")))
        val pro = ProFeatureManager.getInstance(app)
        repeat(ProFeatureManager.FREE_DAILY_AI_LIMIT) { pro.recordAIUsage() }
        Screen.settle()
        see("今日 AI 次数已用完，可手动创建")
        Screen.tap("语音输入")
        see("语音快速录入")
        see("PRO 专属功能")
        Screen.tap("升级 PRO 解锁全部功能")
        see("永久会员")
        Screen.tap("开通会员")
        see("在应用内购买上线前，请通过官方渠道获取兑换码开通会员")
        Screen.tap("确定")
        assertFalse(pro.isProUser())
        assertEquals(0, pro.getRemainingAICount())
    }

    @Test
    fun fromTheUpgradePageACodeIsRefusedLocallyWhenMalformedAndByTheServerWhenWellFormed() {
        start()
        Screen.tap("设置")
        Screen.tap("升级 PRO 解锁全部功能")
        Screen.tap("开通会员")
        Screen.type("anpa-12")
        Screen.tap("立即兑换")
        see("兑换码格式不正确，请检查后重试")
        Screen.type("anpa mabc defg hjkl")
        Screen.tap("立即兑换")
        awaitText("请先登录后再兑换")
        signIn(BmobUser(objectId = "u1", sessionToken = "s1", mobilePhoneNumber = "13800001234"))
        Screen.settle()
        see("当前状态：普通用户")
        Screen.tap("立即兑换")
        awaitText("兑换码无效或已被使用")
        assertEquals(listOf("ANPA-MABC-DEFG-HJKL", "ANPA-MABC-DEFG-HJKL"), LicenceServerStandIn.requests.takeLast(2))
        assertFalse(ProFeatureManager.getInstance(app).isProUser())
    }

    @Test
    fun thePaidUsersMembershipCardShowsThePlanAndExpiry() {
        start()
        signIn(BmobUser(objectId = "u2", sessionToken = "s2", isPro = true, proType = "yearly", proExpireDate = "2099-12-31T23:59:59"))
        Screen.tap("设置")
        Screen.tap("兑换会员码")
        see("当前会员：年度会员")
        see("到期时间：2099年12月31日")
    }

    @Test
    fun thePromotionPageShowsTheTiersAndCopiesTheAccount() {
        start()
        Screen.tap("设置")
        Screen.tap("\ud83d\udc4d\u2764\ufe0f 集赞领会员")
        see("100赞")
        see("永久会员")
        Screen.tap("复制账号")
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("示例作者", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
