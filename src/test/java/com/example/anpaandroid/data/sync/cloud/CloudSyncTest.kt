/*
 * Runs the app's WebDAV sync end to end against the server returned by WebDavServer.start(). The
 * screen tests build MainActivity, open the data management section and drive it by visible text
 * through Screen. The engine tests call CloudSyncManager directly, then check the files on the
 * server's disk and its request log. A second device is imitated by anotherDeviceRenames, which
 * rewrites the snapshot through its own WebDavClient with a PUT conditional on the etag it
 * fetched. The last test holds SnapshotSyncEngine.mutex so that this rewrite lands between the
 * sync's read and its write.
 */
package com.example.anpaandroid.data.sync.cloud

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.example.anpaandroid.Device
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.sync.LwwDecider
import com.example.anpaandroid.data.sync.MergeDecision
import com.example.anpaandroid.data.sync.SnapshotSyncEngine
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.WebDavServer
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.keystore.AndroidKeyStoreStandIn

/**
 * WebDAV cloud sync against a real WebDAV server (Debian's apache2, [WebDavServer]): the section on
 * 设置 → 数据管理, sync both ways through anpa-sync/snapshot.json, the periodic work, then the rules
 * the sync rests on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CloudSyncTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use asks AnpaDatabase.getDatabase again instead of keeping one reference
     * for the whole test.
     */
    private val db get() = AnpaDatabase.getDatabase(context)
    private val manager get() = CloudSyncManager.getInstance(context)
    private val server = WebDavServer.start()
    /**
     * The snapshot as a plain file in the server's folder, so the checks read it without going
     * through WebDAV or the app's client.
     */
    private val snapshotFile get() = File(server.folder, "anpa-sync/snapshot.json")

    @Before
    fun device() {
        // Runs before every test, so a snapshot left by an earlier test is not merged into this
        // one.
        server.clear()
        AndroidKeyStoreStandIn.install()
        Device.online()
        Device.start()
    }

    @Test
    fun testTheConnectionThenSaveAndTheFirstSyncUploadsTheSnapshot() {
        openSection()
        Screen.type("WebDAV 地址", server.url)
        Screen.type("账号", server.user)
        Screen.type("密码", server.password)
        // The test button only checks the address and credentials, and its result shows as 连接成功.
        // Saving is the separate step below.
        Screen.tap("测试")
        Screen.waitFor("连接成功")

        Screen.tap("保存配置")
        // Saving also runs a first sync. With an empty database the summary reads zero added,
        // updated and deleted, and both snapshot.json and meta.json then exist under anpa-sync.
        Screen.waitFor("账号：${server.user}")
        Screen.waitFor("新增 0 · 更新 0 · 删除 0")
        assertTrue(snapshotFile.isFile)
        assertTrue(File(server.folder, "anpa-sync/meta.json").isFile)
    }

    @Test
    fun httpAddressesAndWrongPasswordsAreRefusedWithTheirMessages() {
        openSection()
        // The http address is refused while it is typed, before 测试 is tapped. testConnection
        // refuses the same address with its own, differently worded message.
        Screen.type("WebDAV 地址", server.url.replace("https://", "http://"))
        Screen.waitFor("请使用 https:// 地址：明文 http 会泄露密码，安卓系统也会拦截。")
        val http = runBlocking { manager.testConnection(server.url.replace("https://", "http://"), server.user, server.password) }
        assertEquals("请使用 https:// 地址（明文 http 会泄露密码，系统也会拦截）", http.exceptionOrNull()?.message)

        Screen.type("WebDAV 地址", server.url)
        Screen.type("账号", server.user)
        // A wrong password gets as far as the server and comes back as an authentication failure.
        Screen.type("密码", "wrong")
        Screen.tap("测试")
        Screen.waitFor("连接失败：认证失败，请检查用户名与密码（坚果云等需使用应用密码）")
    }

    @Test
    fun syncSendsATodoUpAndBringsAnotherDevicesChangeDown() = runBlocking {
        configure()
        val id = db.todoDao().insertTodo(Todo(title = "买牛奶"))
        assertTrue(manager.syncNow().isSuccess)
        assertTrue(snapshotFile.readText().contains("买牛奶"))

        // The other device's copy has an updated_at 60 higher. The next sync therefore counts
        // exactly one update, and the local row takes the new title.
        anotherDeviceRenames("买牛奶", "买豆浆")
        assertEquals(1, manager.syncNow().getOrThrow().updated)
        assertEquals("买豆浆", db.todoDao().getTodoById(id)!!.title)
    }

    @Test
    fun autoSyncEvery15MinutesSchedulesThePeriodicWork() {
        configure()
        openSection()
        Screen.tap("15 分钟")
        // single() fails unless exactly one unique periodic work by this name exists after the 15
        // 分钟 tap.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("anpa_cloud_sync_periodic").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(TimeUnit.MINUTES.toMillis(15), work.periodicityInfo!!.repeatIntervalMillis)
    }

    // ── Rules ──

    @Test
    fun snapshotParseCases() {
        // Null and blank text are both empty rather than invalid. Malformed JSON, a non-object, a
        // schemaVersion above what the app reads and a tasks member that is not an array each give
        // their own message.
        assertEquals(CloudSnapshot.Parsed.Empty, CloudSnapshot.parse(null))
        assertEquals(CloudSnapshot.Parsed.Empty, CloudSnapshot.parse("  "))
        assertEquals(CloudSnapshot.Parsed.Invalid("云端快照不是有效的 JSON"), CloudSnapshot.parse("{"))
        assertEquals(CloudSnapshot.Parsed.Invalid("云端快照格式无效"), CloudSnapshot.parse("[]"))
        assertEquals(CloudSnapshot.Parsed.Invalid("云端快照版本（2）较新，请先升级应用"), CloudSnapshot.parse("""{"schemaVersion":2}"""))
        assertEquals(CloudSnapshot.Parsed.Invalid("云端快照格式无效（tasks）"), CloudSnapshot.parse("""{"tasks":{}}"""))
        // events may be null in a valid snapshot. The cast fails the test if parse returns
        // anything other than Valid.
        val valid = CloudSnapshot.parse("""{"revision":4,"tasks":[],"events":null}""") as CloudSnapshot.Parsed.Valid
        val payload = JsonParser.parseString("""{"tasks":[]}""").asJsonObject
        // compose sets the revision to the previous snapshot's plus one, so 4 becomes 5. With no
        // previous snapshot the revision is 1.
        assertEquals(5L, CloudSnapshot.compose(payload, "d", "n", 9L, valid.snapshot).get("revision").asLong)
        assertEquals(1L, CloudSnapshot.compose(payload, "d", "n", 9L, null).get("revision").asLong)
    }

    @Test
    fun lastWriterWinsDecisions() {
        // (remote updated, remote deleted, local updated, local exists, local deleted) → decision
        val cases = listOf(
            listOf(10L, null, 0L, false, null) to MergeDecision.INSERT,
            listOf(20L, null, 10L, true, null) to MergeDecision.UPDATE,
            listOf(10L, null, 10L, true, null) to MergeDecision.SKIP,
            listOf(10L, null, 0L, false, 10L) to MergeDecision.SKIP,
            listOf(11L, null, 0L, false, 10L) to MergeDecision.INSERT,
            listOf(10L, 10L, 10L, true, null) to MergeDecision.DELETE,
            listOf(10L, 9L, 10L, true, null) to MergeDecision.SKIP,
            listOf(10L, 10L, 0L, false, null) to MergeDecision.TOMBSTONE_ONLY,
            listOf(10L, 10L, 0L, false, 10L) to MergeDecision.SKIP
        )
        // Reading the rows: a strictly newer remote update inserts or updates, and an equal one
        // skips. A local tombstone at 10 blocks a remote row at 10 but not one at 11. A remote
        // deletion no older than the local update deletes the row (10 against 10) and is skipped
        // when it is older (9). With no local row the deletion is kept only as a tombstone, unless
        // a local tombstone already exists. c.toString() names the failing row in the message.
        cases.forEach { (c, expected) ->
            assertEquals(c.toString(), expected, LwwDecider.decide(c[0] as Long, c[1] as Long?, c[2] as Long, c[3] as Boolean, c[4] as Long?))
        }
    }

    @Test
    fun aSnapshotWrittenBetweenReadAndWriteGets412AndTheSyncMergesItAndWritesAgain() = runBlocking {
        configure()
        val id = db.todoDao().insertTodo(Todo(title = "写周报"))
        manager.syncNow().getOrThrow()

        // The sync reads the snapshot, then waits for the engine's lock, while another device
        // writes its own version.
        SnapshotSyncEngine.mutex.lock()
        // Runs on IO so it can proceed while this thread holds the lock; async lets its result be
        // awaited once the lock is released.
        val sync = async(Dispatchers.IO) { manager.syncNow() }
        // Checks up to 50 times, 100 ms apart, until a second GET of the snapshot is logged. The
        // first GET came from the earlier sync, so the second means the pending sync has read the
        // file. Once that holds, the remaining rounds no longer sleep.
        repeat(50) { if (snapshotGets() < 2) Thread.sleep(100) }
        // The rename replaces the snapshot, so the etag the pending sync read no longer matches.
        anotherDeviceRenames("写周报", "写月报")
        SnapshotSyncEngine.mutex.unlock()

        // The expected PUT statuses, in order: 201 for the first upload, then 204 for the other
        // device's write. Next comes 412 for the sync's write with the stale etag, then 204 once
        // the sync has re-read and merged. The merge brings the rename down as one update.
        assertEquals(1, sync.await().getOrThrow().updated)
        assertEquals("写月报", db.todoDao().getTodoById(id)!!.title)
        // substringAfterLast(' ') keeps only the status code from each logged request line.
        val puts = server.requests().filter { it.startsWith("PUT /dav/anpa-sync/snapshot.json") }.map { it.substringAfterLast(' ') }
        assertEquals(listOf("201", "204", "412", "204"), puts)
    }

    private fun snapshotGets() = server.requests().count { it.startsWith("GET /dav/anpa-sync/snapshot.json") }

    /**
     * Saves the server settings without going through the screen.
     */
    private fun configure() = manager.saveConfig(server.url, server.user, server.password)

    private fun openSection() {
        // Each call builds and sets up a fresh MainActivity, then taps through to the section by
        // its visible labels.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.settle()
        Screen.tap("设置")
        Screen.tap("数据管理")
    }

    /** Another copy of the app edits the todo on the server: newer title, later updated_at. */
    private suspend fun anotherDeviceRenames(from: String, to: String) {
        // A separate client with the same credentials, so this write goes through neither the
        // app's manager nor its engine.
        val client = WebDavClient(server.url, server.user, server.password)
        val remote = client.get("anpa-sync/snapshot.json")
        val snapshot = (CloudSnapshot.parse(remote.body) as CloudSnapshot.Parsed.Valid).snapshot
        // single fails unless exactly one task carries the old title.
        val row = snapshot.getAsJsonArray("tasks").map { it.asJsonObject }.single { it.get("title").asString == from }
        row.addProperty("title", to)
        // Raising updated_at by 60 makes the remote row strictly newer than the local one, so the
        // app's merge takes it.
        row.addProperty("updated_at", row.get("updated_at").asLong + 60)
        // Only tasks, events and customCategories are copied into the payload. compose adds the
        // rest, naming the device other and raising the revision by one.
        val payload = JsonObject().apply { listOf("tasks", "events", "customCategories").forEach { add(it, snapshot.get(it)) } }
        val next = CloudSnapshot.compose(payload, "other", "另一台设备", 0L, snapshot)
        // The put is conditional on the etag just read and returns true when the server accepts
        // it.
        assertTrue(client.put("anpa-sync/snapshot.json", next.toString(), remote.etag))
    }
}
