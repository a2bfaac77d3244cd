/*
 * Tests LAN pairing and sync between this copy, driven through MainActivity's data page, and a
 * LanPeer copy with its own database. Discovery only progresses when a wait loop calls
 * LanPeer.playDiscovery. Waits go through until, which sleeps and settles the screen, or
 * untilStill, which only sleeps, so that the pairing lock-out's clock does not move. The last
 * three tests call LanSyncProtocol, LwwDecider and SnapshotSyncEngine directly. @After stops the
 * screen and then the sockets and scans of both copies.
 */
package com.example.anpaandroid.data.sync

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.example.anpaandroid.LanPeer
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.repository.TodoRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import standin.keystore.AndroidKeyStoreStandIn

/**
 * LAN sync between two copies of the app. This copy runs with its screen; the other copy is a
 * second LanSyncManager over its own database and settings ([LanPeer]), and the host plays the
 * network's part of service discovery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LanSyncTest {
    /**
     * Read through a getter each time; used for this copy's database and its LanSyncManager
     * singleton.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private var peer: LanPeer? = null
    private var activity: ActivityController<MainActivity>? = null

    /**
     * Both copies end: the screen first, so none of its state is written after the test, then
     * their sockets and scans; what that leaves queued on the main thread runs before the next test.
     */
    @After
    fun endBothCopies() {
        // Pause, stop and destroy run in a device's order.
        activity?.pause()?.stop()?.destroy()
        (listOfNotNull(peer?.manager) + LanSyncManager.getInstance(app)).forEach {
            it.stopDiscovery(); it.disconnect(); it.stopServer()
        }
        // Lets the work those calls queued on the main thread run now, inside this test.
        Screen.settle()
    }

    @Test
    fun theCodeThisCopyShowsPairsTheOtherCopy() {
        openDataPage()
        Screen.tap("配对")
        var code = ""
        // The code is the first text of exactly four digits. orEmpty turns "none yet" into "", so
        // the loop keeps waiting.
        until("the code on screen") { code = Screen.texts().firstOrNull { it.matches(Regex("\\d{4}")) }.orEmpty(); code != "" }
        // 取消配对 shows this copy's server is up and waiting.
        assertTrue("取消配对" in Screen.texts())

        val other = LanPeer().also { peer = it }.manager
        other.startDiscovery()
        // Discovery is played on every round, because the other copy sees this one only when the
        // host plays it.
        until("the other copy finds this one") { LanPeer.playDiscovery(); other.devices.value.isNotEmpty() }
        // single() also asserts that exactly one device was found.
        other.connect(other.devices.value.single(), code)
        // Pairing is checked from the other copy's status, since it is the side that connected.
        until("paired") { other.status.value == LanSyncStatus.CONNECTED }
    }

    @Test
    fun aWrongCodeIsRefusedThenTheRightOnePairs() {
        openDataPage()
        // Here the other copy serves and this copy connects; its code is what a person would read
        // from the other screen.
        val code = servingPeer()
        Screen.tap("扫描设备")
        // Two 配对 labels mean the listed device's button has joined this copy's own.
        until("the other copy listed") { LanPeer.playDiscovery(); Screen.texts().count { it == "配对" } == 2 }
        connectWith("0000")
        // The server's refusal text is shown on screen as it stands.
        until("refused") { "invalid pairing token" in Screen.texts() }
        connectWith(code)
        // Needs both the 同步 button and the CONNECTED status.
        until("paired") { "同步" in Screen.texts() && LanSyncManager.getInstance(app).status.value == LanSyncStatus.CONNECTED }
    }

    @Test
    fun syncBringsEachCopysTodoToTheOther() {
        openDataPage()
        val code = servingPeer()
        runBlocking {
            TodoRepository(peer!!.database.todoDao()).addTodo(Todo(title = "交房租"))
            TodoRepository(AnpaDatabase.getDatabase(app).todoDao()).addTodo(Todo(title = "买牛奶"))
        }
        pairFromDataPage(code)
        Screen.tap("同步")
        until("synced") { Screen.texts().any { it.startsWith("同步完成：新增 1 ·") } }
        until("the other copy has this one's todo") { peer!!.titles() == setOf("交房租", "买牛奶") }
        Screen.tap("待办")
        until("both todos listed") { Screen.texts().containsAll(listOf("交房租", "买牛奶")) }
    }

    @Test
    fun aTodoDeletedOnTheOtherCopyGoesHereAtTheNextSync() {
        openDataPage()
        val code = servingPeer()
        runBlocking { TodoRepository(peer!!.database.todoDao()).addTodo(Todo(title = "交房租")) }
        pairFromDataPage(code)
        Screen.tap("同步")
        until("synced") { Screen.texts().any { it.startsWith("同步完成：新增 1 ·") } }
        runBlocking { peer!!.database.todoDao().run { deleteTodo(getAllTodosSync().single()) } }
        Screen.tap("同步")
        until("the delete synced") { Screen.texts().any { it.startsWith("同步完成：") && it.endsWith("删除 1") } }
        Screen.tap("待办")
        until("the list empty") { "暂无待办" in Screen.texts() }
    }

    @Test
    fun wrongCodesLockPairingOutForAGrowingDelay() {
        // Delay by count of failed tries: 0 for none, then doubling from 1 s (1, 2, 4, 8, 16). At
        // six tries 32 is capped to 30, and seven stays at 30.
        assertEquals(listOf(0L, 1, 2, 4, 8, 16, 30, 30), (0..7).map { LanSyncProtocol.pairingDelaySeconds(it) })
        // This copy's manager is used without opening the screen.
        val me = LanSyncManager.getInstance(app)
        val code = servingPeer()
        me.startDiscovery()
        until("the other copy found") { LanPeer.playDiscovery(); me.devices.value.isNotEmpty() }
        val device = me.devices.value.single()
        // The server's lock-out runs on the device clock, which stands still here until moved.
        me.connect(device, "0000")
        // untilStill does not settle the screen, so the clock stays put and the one-second
        // lock-out cannot run out.
        untilStill { me.status.value == LanSyncStatus.ERROR }
        me.connect(device, code)
        // The right code is refused too while the lock-out from one wrong try lasts, and the error
        // text stays the same.
        untilStill { me.status.value == LanSyncStatus.ERROR }
        assertEquals("invalid pairing token", me.errorMessage.value)
        // One second is the delay after one failure (pairingDelaySeconds(1)), so the lock-out has
        // passed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        me.connect(device, code)
        untilStill { me.status.value == LanSyncStatus.CONNECTED }
    }

    @Test
    fun mergesFollowTheLastWriterAndADeleteWinsATie() {
        // A local wrapper so each case reads as remote updated, remote deleted, local updated,
        // local exists, local deleted.
        fun decide(remoteUpdated: Long, remoteDeleted: Long?, localUpdated: Long, exists: Boolean, localDeleted: Long?) =
            LwwDecider.decide(remoteUpdated, remoteDeleted, localUpdated, exists, localDeleted)
        // Remote row, nothing local and no local deletion → insert.
        assertEquals(MergeDecision.INSERT, decide(10, null, 0, false, null))
        // Remote 11 is newer than local 10 → update.
        assertEquals(MergeDecision.UPDATE, decide(11, null, 10, true, null))
        // Equal times with no deletes → nothing to do.
        assertEquals(MergeDecision.SKIP, decide(10, null, 10, true, null))
        // A remote delete at 10 against a local update at 10: the tie goes to the delete.
        assertEquals(MergeDecision.DELETE, decide(10, 10, 10, true, null))
        // A remote delete at 9 is older than the local update at 10, so the local row stays.
        assertEquals(MergeDecision.SKIP, decide(9, 9, 10, true, null))
        // No local row, but a local deletion at 5 that is older than the remote delete: only the
        // deletion record is kept.
        assertEquals(MergeDecision.TOMBSTONE_ONLY, decide(10, 10, 0, false, 5))
        // A remote update at 10 ties the local deletion at 10, and the delete wins.
        assertEquals(MergeDecision.SKIP, decide(10, null, 0, false, 10))
        // A remote update at 11 is newer than the local deletion at 10, so the row comes back.
        assertEquals(MergeDecision.INSERT, decide(11, null, 0, false, 10))
    }

    @Test
    fun tombstonesOlderThan90DaysArePrunedBeforeAnExport() = runBlocking {
        val engine = SnapshotSyncEngine(AnpaDatabase.getDatabase(app)) { "this" }
        // Times here are in seconds: a day is 86 400 s, and now is milliseconds divided by 1000.
        val day = 86_400L
        val now = System.currentTimeMillis() / 1000
        val deletions = JsonArray().apply {
            // 91 days is past the 90-day limit and 89 is within it, one day on each side.
            add(deletion("old", now - 91 * day))
            add(deletion("recent", now - 89 * day))
        }
        // Both deletions are merged in under "tasks" before any export.
        engine.mergePayload(JsonObject().apply { add("tasks", deletions) })
        // The export's "tasks" ids are read back in order.
        val exported = engine.buildPayload().getAsJsonArray("tasks").map { it.asJsonObject.get("id").asString }
        // Only the tombstone within 90 days is exported; the older one has been pruned.
        assertEquals(listOf("recent"), exported)
    }

    private fun deletion(id: String, at: Long) = JsonObject().apply {
        // A deletion record has updated_at equal to deleted_at.
        addProperty("id", id); addProperty("updated_at", at); addProperty("deleted_at", at)
    }

    /** The other copy starts its server; its code is what its screen would show. */
    private fun servingPeer(): String = LanPeer().also { peer = it }.serve()

    private fun openDataPage() {
        AndroidKeyStoreStandIn.install()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.settle()
        Screen.tap("设置")
        Screen.tap("数据管理")
    }

    private fun pairFromDataPage(code: String) {
        Screen.tap("扫描设备")
        until("the other copy listed") { LanPeer.playDiscovery(); Screen.texts().count { it == "配对" } == 2 }
        connectWith(code)
        until("paired") { "同步" in Screen.texts() && LanSyncManager.getInstance(app).status.value == LanSyncStatus.CONNECTED }
    }

    /** 配对 on the listed device (the first 配对 starts this copy's own server), then the code. */
    private fun connectWith(code: String) {
        // Taps the second 配对, types the code into the field it opens, then presses 连接.
        Screen.tap("配对", 2)
        Screen.type(code)
        Screen.tap("连接")
    }

    /** Waits up to 5 s for [condition], letting the screen and the device clock go on. */
    private fun until(what: String, condition: () -> Boolean) {
        // 50 rounds of 100 ms; each round settles the screen so its state and the device clock
        // move on.
        repeat(50) {
            if (condition()) return
            Thread.sleep(100)
            Screen.settle()
        }
        error("timed out waiting for $what: ${Screen.texts()}")
    }

    /** Waits up to 5 s for [condition] while the device clock stands still. */
    private fun untilStill(condition: () -> Boolean) {
        // 100 rounds of 50 ms with no settling, so only other threads make progress.
        repeat(100) {
            if (condition()) return
            Thread.sleep(50)
        }
        error("timed out")
    }
}
