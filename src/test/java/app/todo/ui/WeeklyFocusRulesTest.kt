package app.todo.ui

import androidx.compose.runtime.mutableStateOf
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.model.TodoPriority
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.gateway.GatewayStandIn
import standin.keystore.AndroidKeyStoreStandIn

/** The rules of the weekly focus (WeeklyFocusCoroutine): what it sends, and what a failed request leaves. */
@RunWith(RobolectricTestRunner::class)
class WeeklyFocusRulesTest {
    @Before
    fun setUp() {
        // Starts GatewayStandIn when the run asks for it, before any request is made.
        GatewayStandIn.startIfAsked()
        AndroidKeyStoreStandIn.install()
    }

    @Test
    fun theFocusNamesNextWeeksHighPriorityTaskAndAFailureKeepsTheLastTextWithTheLocalNotice() {
        val focus = mutableStateOf<String?>(null)
        val fallback = mutableStateOf(false)
        // Starts true, so the assertion shows the coroutine clears it.
        val loading = mutableStateOf(true)
        val nextWeek = listOf(Todo(title = "订机票"), Todo(title = "交季度报告", priority = TodoPriority.HIGH.value))
        // The lists are passed in order; 订机票 has default priority and does not appear in the text,
        // while 交季度报告 is HIGH.
        runBlocking { weeklyFocusCoroutine(2, listOf(Todo(title = "已交的表")), listOf(Todo(title = "整理发票")), nextWeek, focus, fallback, loading) }
        assertEquals("下周先完成「交季度报告」，顺手清掉滞留的「整理发票」", focus.value)
        assertFalse(fallback.value || loading.value)

        // Nothing listens where the gateway was.
        val url = System.getProperty(GatewayStandIn.URL_PROPERTY)
        // Port 9 on the local host, where nothing listens.
        System.setProperty(GatewayStandIn.URL_PROPERTY, "http://127.0.0.1:9/v1/anpai")
        loading.value = true
        try {
            runBlocking { weeklyFocusCoroutine(0, emptyList<Todo>(), emptyList(), emptyList(), focus, fallback, loading) }
        } finally {
            // Puts the previous URL back even if the call throws.
            System.setProperty(GatewayStandIn.URL_PROPERTY, url)
        }
        // The failed call leaves the earlier focus text in place.
        assertEquals("下周先完成「交季度报告」，顺手清掉滞留的「整理发票」", focus.value)
        assertTrue(fallback.value)
        assertFalse(loading.value)
    }
}
