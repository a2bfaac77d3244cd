package app.todo.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.gateway.GatewayStandIn
import standin.keystore.AndroidKeyStoreStandIn

/** A new user types a sentence into the AI input sheet, gives the AI consent, and gets its items. */
@RunWith(RobolectricTestRunner::class)
class AiSheetFlowTest {
    @Test
    fun aSentenceInTheSheetAsksForConsentThenBecomesItems() {
        GatewayStandIn.startIfAsked()
        AndroidKeyStoreStandIn.install()
        // The device is online (Robolectric's default networks lack the internet capability).
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("anpai://create?title=" + Uri.encode("明天下午3点开会，周五交报告")))
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        Screen.settle()
        Screen.tap("记录这件事")
        assertTrue(Screen.texts().toString(), "同意并继续" in Screen.texts())
        Screen.tap("同意并继续")
        val db = AnpaDatabase.getDatabase(app)
        fun events() = runBlocking { db.eventDao().getAllEvents().first() }
        fun todos() = runBlocking { db.todoDao().getAllTodos().first() }
        // The gateway answers on other threads: let real time pass, however slow the machine.
        repeat(300) { if (events().none { it.title == "开会" } || todos().none { it.title == "交报告" }) { Thread.sleep(50); Screen.settle() } }
        assertTrue(todos().toString(), todos().any { it.title == "交报告" })
        val event = events().single { it.title == "开会" }
        assertEquals(LocalDate.now().plusDays(1), event.date)
        assertEquals(LocalTime.of(15, 0), event.startTime)
    }
}
