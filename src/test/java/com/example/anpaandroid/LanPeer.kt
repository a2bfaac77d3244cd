package com.example.anpaandroid

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.test.core.app.ApplicationProvider
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.repository.TodoRepository
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.sync.LanSyncManager
import com.example.anpaandroid.data.sync.LanSyncStatus
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNsdManager

/**
 * The other phone for LAN sync: a second copy of the app in this JVM, with its own database and
 * settings (so its own device id) under a directory of this copy's, and its own LanSyncManager,
 * built as its process builds them. With it, the network's part of service discovery, which
 * Robolectric's NsdManager only records.
 */
class LanPeer {
    val manager: LanSyncManager
    val database: AnpaDatabase
    private var code: String? = null

    init {
        val context = object : ContextWrapper(app) {
            override fun getApplicationContext(): Context = this
            override fun getDatabasePath(name: String): File =
                File(app.filesDir, "peer/$name").also { it.parentFile!!.mkdirs() }
            override fun getSharedPreferences(name: String, mode: Int): SharedPreferences =
                app.getSharedPreferences("peer_$name", mode)
        }
        // The singletons are this copy's; the other copy's process has its own. Their locks keep
        // this copy's threads out while they are swapped.
        val singletons = listOf(LanSyncManager::class.java, AppSettings::class.java, AnpaDatabase::class.java)
            .map { it.getDeclaredField("INSTANCE").apply { isAccessible = true } }
        synchronized(LanSyncManager.Companion) {
            synchronized(AppSettings.Companion) {
                synchronized(AnpaDatabase.Companion) {
                    val mine = singletons.map { it.get(null) }
                    singletons.forEach { it.set(null, null) }
                    try {
                        manager = LanSyncManager.getInstance(context)
                        database = AnpaDatabase.getDatabase(context)
                    } finally {
                        singletons.zip(mine).forEach { (field, value) -> field.set(null, value) }
                    }
                }
            }
        }
    }

    fun titles(): Set<String> = runBlocking { database.todoDao().getAllTodosSync().map { it.title }.toSet() }

    /** Starts its server; returns the code its screen shows, once the network knows the service. */
    fun serve(): String {
        val code = manager.startServer()
        repeat(100) {
            Screen.frame()
            if (registered().isNotEmpty()) return code
            Thread.sleep(50)
        }
        error("the other copy's server did not start")
    }

    /**
     * The start command's `peer` steps: `serve`, `code` (type the code it shows into this copy's
     * field, as a person reads it off), `connect [CODE]` (without a code, the one this copy's screen
     * shows), `add TITLE`, `delete TITLE`, `sync`, `todos`, and `discover` (the network answers this
     * copy's scan). Returns what the other copy shows, or what went wrong.
     */
    fun step(command: String): List<String> {
        val argument = command.substringAfter(' ', "").trim()
        when (command.substringBefore(' ')) {
            "serve" -> return listOf("code " + serve().also { code = it })
            "code" -> Screen.type(code ?: return listOf("not serving"))
            "discover" -> repeat(10) { playDiscovery(); Screen.settle() }
            "add" -> runBlocking { TodoRepository(database.todoDao()).addTodo(Todo(title = argument)) }
            "delete" -> runBlocking { database.todoDao().run { deleteTodo(getAllTodosSync().first { it.title == argument }) } }
            "todos" -> return titles().toList()
            "connect" -> {
                val code = argument.ifEmpty { Screen.texts().firstOrNull { it.matches(Regex("\\d{4}")) } ?: return listOf("no code on screen") }
                manager.startDiscovery()
                waitFor { playDiscovery(); manager.devices.value.isNotEmpty() }
                manager.connect(manager.devices.value.firstOrNull() ?: return listOf("no server found"), code)
                waitFor { manager.status.value != LanSyncStatus.CONNECTING }
            }
            "sync" -> {
                manager.syncAll()
                waitFor { manager.status.value != LanSyncStatus.SYNCING }
                return listOf("${manager.status.value} ${manager.lastResult.value ?: ""}")
            }
            else -> error("unknown peer step: $command")
        }
        return listOf("${manager.status.value} ${manager.errorMessage.value ?: ""}")
    }

    /** Waits up to 15 s (a refused code comes back after the lock-out), the screen going on. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(150) {
            if (condition()) return
            Thread.sleep(100)
            Screen.settle()
        }
    }

    companion object {
        private val app: Application get() = ApplicationProvider.getApplicationContext()

        /** The other copy of a start-command run. */
        val current by lazy { LanPeer() }

        @Suppress("UNCHECKED_CAST")
        fun registered(): Collection<NsdServiceInfo> =
            (ShadowNsdManager::class.java.getDeclaredField("registeredListeners").apply { isAccessible = true }
                .get(null) as Map<*, NsdServiceInfo>).values

        /**
         * The network's part of discovery: the scans running find the services registered, and
         * each resolves to this machine.
         */
        fun playDiscovery() {
            val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
            val services = registered().toList()
            nsd.getDiscoveryListeners("_anpa._tcp")?.forEach { listener -> services.forEach(listener::onServiceFound) }
            Screen.frame()
            for (service in services) {
                service.host = InetAddress.getLoopbackAddress()
                nsd.getResolveListeners(service)?.forEach { it.onServiceResolved(service) }
            }
        }
    }
}
