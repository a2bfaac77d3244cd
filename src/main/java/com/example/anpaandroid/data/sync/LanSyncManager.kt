/*
 * Discovers peers over DNS-SD, pairs with a four-digit code over WebSocket and exchanges full
 * snapshots through SnapshotSyncEngine, acting as both client (OkHttp) and server (Java-WebSocket)
 * in one process-wide singleton. On the client side, startDiscovery feeds found services into a
 * serial resolve queue that fills devices. connect then opens a socket and sends pair.request, and
 * awaitPair waits on pairDeferred. After that, syncAll pushes a snapshot, sends sync.pull and
 * waits on pullDeferred, which handleClientMessage completes. On the server side, startServer
 * binds the socket server, registers the NSD service once it is started, and routes messages
 * through handleServerMessage, where per-connection state in serverConnections gates push and
 * pull. UI state is published as StateFlows, and client resets fall back to restingStatus so that
 * a running server stays visible.
 */
package com.example.anpaandroid.data.sync

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.settings.AppSettings
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.random.asKotlinRandom

/**
 * 局域网同步管理器：通过 NSD 发现局域网设备，以 WebSocket 配对并交换快照后合并。
 * 同一实例既可作为客户端连接对端，也可作为服务端接受连接。
 */
class LanSyncManager private constructor(context: Context) {

    companion object {
        @Volatile
        private var INSTANCE: LanSyncManager? = null

        /**
         * Double-checked locking on the volatile INSTANCE, so concurrent first calls build only
         * one manager; it keeps the application context rather than the caller's Context.
         */
        fun getInstance(context: Context): LanSyncManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LanSyncManager(context.applicationContext).also { INSTANCE = it }
            }
        }

        private const val TAG = "LanSyncManager"
        private const val NSD_PORT = 58777
        /**
         * Upper bound on how long syncAll waits for the sync.pull.response after sending the pull.
         */
        private const val SYNC_TIMEOUT_MS = 30000L
        /**
         * Upper bound on how long awaitPair waits for pair.response before reporting a pairing
         * timeout.
         */
        private const val PAIR_TIMEOUT_MS = 10000L
    }

    private val gson: Gson = Gson()
    private val appSettings = AppSettings.getInstance(context)
    private val database = AnpaDatabase.getDatabase(context)
    /**
     * The device id is supplied as a lambda, so the engine reads it from AppSettings each time it
     * needs it rather than capturing one value here.
     */
    private val engine = SnapshotSyncEngine(database) { appSettings.getOrCreateDeviceId() }

    /**
     * SupervisorJob keeps one failed merge, pull or timeout coroutine from cancelling the others;
     * all of them run on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as? NsdManager

    /** 客户端：发现到的局域网设备按 id 去重后的列表 */
    private val _devices = MutableStateFlow<List<LanDevice>>(emptyList())
    val devices: StateFlow<List<LanDevice>> = _devices.asStateFlow()

    /** 当前同步状态 */
    private val _status = MutableStateFlow(LanSyncStatus.IDLE)
    val status: StateFlow<LanSyncStatus> = _status.asStateFlow()

    /**
     * Empty until startServer publishes the freshly drawn code; a new code replaces it on every
     * server start.
     */
    private val _pairingCode = MutableStateFlow("")
    val pairingCode: StateFlow<String> = _pairingCode.asStateFlow()

    private val _connectedDevice = MutableStateFlow<LanDevice?>(null)
    val connectedDevice: StateFlow<LanDevice?> = _connectedDevice.asStateFlow()

    private val _lastResult = MutableStateFlow<LanSyncResult?>(null)
    val lastResult: StateFlow<LanSyncResult?> = _lastResult.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /** 本机服务端是否运行（控制"服务状态"读数） */
    private val _serverRunning = MutableStateFlow(false)
    val serverRunning: StateFlow<Boolean> = _serverRunning.asStateFlow()

    // ===== WebSocket 客户端（连接对端） =====
    private var clientWs: WebSocket? = null
    /**
     * Set only by awaitPair on a successful reply and cleared by cleanupClient; syncAll refuses to
     * run while it is false.
     */
    private var isPaired = false
    /**
     * Created by connect and completed by handleClientMessage on pair.response, or with null by
     * cleanupClient, so awaitPair wakes on reply, teardown or timeout.
     */
    private var pairDeferred: CompletableDeferred<JsonObject?>? = null
    /**
     * Exists only for the duration of one syncAll pull; the finally block there resets it to null.
     */
    private var pullDeferred: CompletableDeferred<JsonObject?>? = null
    /**
     * Holds the default reason text; awaitPair compares against this exact value to tell a
     * recorded failure apart from a plain timeout, so the two assignments must keep the same
     * string.
     */
    private var lastDisconnectReason = "\u8fde\u63a5\u5df2\u65ad\u5f00"

    /**
     * A read timeout of 0 disables OkHttp's read timeout, so an idle paired socket stays open;
     * waits are bounded instead by PAIR_TIMEOUT_MS and SYNC_TIMEOUT_MS.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    // ===== 服务端 =====
    private var wsServer: WebSocketServer? = null
    /**
     * Consecutive wrong codes since the last success or server start; fed to
     * LanSyncProtocol.pairingDelaySeconds to size the lockout.
     */
    private var pairFailureCount = 0
    /** 配对失败后的冷却截止时间（elapsedRealtime），期间不校验配对码 */
    private var pairLockedUntilMs = 0L
    /**
     * Guards pairFailureCount and pairLockedUntilMs together, since server callbacks for different
     * connections may run concurrently.
     */
    private val pairLock = Any()
    /** 每个已接入连接的状态：是否已配对 + 设备标识 */
    data class ServerConnectionState(
        var authenticated: Boolean = false,
        var deviceId: String = "",
        var deviceName: String = ""
    )
    /**
     * Keyed by the server-side socket: onOpen inserts a fresh unauthenticated entry, onClose
     * removes it, and stopServer clears them all.
     */
    private val serverConnections =
        ConcurrentHashMap<org.java_websocket.WebSocket, ServerConnectionState>()
    private var registeredNsdListener: NsdManager.RegistrationListener? = null

    // ===== 发现（串行 resolve） =====
    private val resolveQueue = ArrayDeque<NsdServiceInfo>()
    /**
     * Written from NSD callbacks on the main thread and read under resolveLock from other threads,
     * hence volatile.
     */
    @Volatile
    private var resolving = false
    private val resolveLock = Any()
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    private var discoveryTimeoutJob: Job? = null
    /** 已解析服务名到设备 id 的映射（丢失回调不带 TXT 属性时使用） */
    private val serviceIdByName = ConcurrentHashMap<String, String>()

    // 本机设备身份
    private fun getDeviceId(): String = appSettings.getOrCreateDeviceId()
    /**
     * Computed once at construction; every envelope, pairing reply and NSD registration reuses
     * this value.
     */
    private val deviceName: String = deviceNameOf()
    private fun getDeviceName(): String = deviceName

    private fun deviceNameOf(): String {
        val raw = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
        // If both Build fields are empty, the joined string is a single space that trims to blank,
        // and the fixed fallback name is used instead.
        return if (raw.isBlank()) "Android \u8bbe\u5907" else raw
    }

    // ===== 公共 API（客户端） =====

    fun clearError() {
        _errorMessage.value = null
    }

    /** 短暂发现局域网服务端，10 秒后自动停止。 */
    fun startDiscovery() {
        // Stopping first unregisters any previous listener and cancels its timeout job, so at most
        // one discovery runs and the list starts empty.
        stopDiscovery()
        _devices.value = emptyList()
        _status.value = LanSyncStatus.SCANNING
        val manager = nsdManager
        if (manager == null) {
            _errorMessage.value = "\u5f53\u524d\u8bbe\u5907\u4e0d\u652f\u6301\u5c40\u57df\u7f51\u53d1\u73b0"
            _status.value = LanSyncStatus.ERROR
            return
        }

        val listener = object : NsdManager.DiscoveryListener {
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                _errorMessage.value = "\u8bbe\u5907\u53d1\u73b0\u542f\u52a8\u5931\u8d25\uff08\u9519\u8bef\u7801 $errorCode\uff09"
                _status.value = LanSyncStatus.ERROR
                stopDiscovery()
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                Log.w(TAG, "\u505c\u6b62\u53d1\u73b0\u5931\u8d25: $errorCode")
            }

            override fun onDiscoveryStarted(serviceType: String) {
                _status.value = LanSyncStatus.SCANNING
            }

            override fun onDiscoveryStopped(serviceType: String) {
                // Only a scan that is still in progress is reset; an ERROR or CONNECTING status
                // set meanwhile is left alone.
                if (_status.value == LanSyncStatus.SCANNING) _status.value = restingStatus()
            }

            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                enqueueResolve(serviceInfo)
            }

            override fun onServiceLost(serviceInfo: NsdServiceInfo) {
                // Lost callbacks may carry no TXT attributes, so the id falls back to the
                // name-to-id map filled by handleResolved; if neither yields an id, the list is
                // unchanged.
                val idBytes = serviceInfo.attributes?.get("deviceId")
                val deviceId = idBytes?.toString(Charsets.UTF_8)
                    ?: serviceInfo.serviceName?.let { serviceIdByName.remove(it) }
                if (deviceId != null) {
                    _devices.value = _devices.value.filter { it.id != deviceId }
                }
            }
        }
        discoveryListener = listener
        runOnMain {
            try {
                // The service type must match the one registerNsdService advertises, or servers of
                // this app are never found.
                manager.discoverServices("_anpa._tcp", NsdManager.PROTOCOL_DNS_SD, listener)
            } catch (e: Throwable) {
                _errorMessage.value = "\u8bbe\u5907\u53d1\u73b0\u542f\u52a8\u5931\u8d25\uff1a${e.message}"
                _status.value = LanSyncStatus.ERROR
            }
        }
        // Ends the scan after 10 seconds; stopDiscovery cancels this job when discovery is stopped
        // earlier.
        discoveryTimeoutJob = scope.launch { delay(10_000); stopDiscovery() }
    }

    fun stopDiscovery() {
        discoveryTimeoutJob?.cancel(); discoveryTimeoutJob = null
        // The listener field is cleared before posting, so a second stop call finds null and does
        // not stop the same listener twice.
        val manager = nsdManager; val listener = discoveryListener
        discoveryListener = null
        if (manager != null && listener != null) {
            runOnMain {
                runCatching { manager.stopServiceDiscovery(listener) }
            }
        }
        if (_status.value == LanSyncStatus.SCANNING) _status.value = restingStatus()
    }

    fun connect(device: LanDevice, pairingCode: String) {
        // Tears down any previous socket first; callbacks still arriving from the old socket are
        // then ignored by the clientWs identity checks below.
        disconnect()
        _status.value = LanSyncStatus.CONNECTING
        _errorMessage.value = null
        _connectedDevice.value = device
        pairDeferred = CompletableDeferred()
        lastDisconnectReason = "\u8fde\u63a5\u5df2\u65ad\u5f00"
        val request = Request.Builder().url("ws://${device.host}:${device.port}/").build()
        clientWs = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                val payload = JsonObject().apply { addProperty("serverName", getDeviceName()) }
                // The code travels in the envelope's pairingToken field, while the payload carries
                // this device's name under serverName, which the server stores as the client's
                // name.
                webSocket.send(envelope("pair.request", payload, pairingCode))
                scope.launch { awaitPair(webSocket) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                handleClientMessage(text)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // Ignores failures from a socket that has already been replaced or cleaned up, so
                // a stale callback cannot fail a newer connection.
                if (clientWs === webSocket) {
                    lastDisconnectReason = "\u8fde\u63a5\u5931\u8d25\uff1a${t.message ?: "\u7f51\u7edc\u9519\u8bef"}"
                    failCurrent(lastDisconnectReason)
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (clientWs === webSocket) {
                    lastDisconnectReason = "\u8fde\u63a5\u5df2\u65ad\u5f00"
                    failCurrent(lastDisconnectReason)
                }
            }
        })
    }

    /** 等待配对回执：成功转已连接；失败（含无效配对码、超时、断开）统一置 ERROR 并展示原因 */
    private suspend fun awaitPair(socket: WebSocket) {
        // If pairDeferred is already null, the await is skipped and the result is null, which is
        // handled like a timeout.
        val response = withTimeoutOrNull(PAIR_TIMEOUT_MS) { pairDeferred?.await() }
        if (clientWs !== socket) return
        // A null reply combined with a non-default lastDisconnectReason means a failure was
        // recorded during the wait, and that text is shown instead of the timeout message.
        if (response == null && lastDisconnectReason != "\u8fde\u63a5\u5df2\u65ad\u5f00") { failCurrent(lastDisconnectReason); return }
        if (response == null) { failCurrent("\u914d\u5bf9\u8d85\u65f6"); return }
        // The server marks a successful pairing only by success=true; an error reply without that
        // flag goes through the else branch with its error text.
        if (response.get("success")?.asBoolean == true) {
            isPaired = true
            _status.value = LanSyncStatus.CONNECTED
        } else {
            val err = response.get("error")?.asString ?: "\u914d\u5bf9\u5931\u8d25"
            failCurrent(err)
        }
    }

    fun disconnect() {
        cleanupClient()
        // All four client-side states return to restingStatus, while SCANNING and SERVER_RUNNING
        // are left untouched.
        if (_status.value == LanSyncStatus.CONNECTED || _status.value == LanSyncStatus.SYNCING ||
            _status.value == LanSyncStatus.CONNECTING || _status.value == LanSyncStatus.ERROR) {
            _status.value = restingStatus()
        }
    }

    private fun failCurrent(message: String?) {
        _errorMessage.value = message
        _status.value = LanSyncStatus.ERROR
        cleanupClient()
    }

    private fun cleanupClient() {
        isPaired = false
        // 1000 is the normal-closure status code; runCatching absorbs errors from a socket that is
        // already closed.
        runCatching { clientWs?.close(1000, "bye") }
        clientWs = null
        // Completing with null wakes any coroutine still awaiting, so awaitPair and syncAll end
        // promptly instead of running until their timeouts.
        pairDeferred?.complete(null); pairDeferred = null
        pullDeferred?.complete(null); pullDeferred = null
        _connectedDevice.value = null
    }

    /** 客户端：先推送本机快照，再发一条 sync.pull 拉取对端快照并合并回本机。 */
    fun syncAll() {
        val socket = clientWs
        if (!isPaired || socket == null) { _errorMessage.value = "\u672a\u8fde\u63a5\u8bbe\u5907"; return }
        // A second tap while a sync is running is ignored rather than starting overlapping
        // push/pull rounds.
        if (_status.value == LanSyncStatus.SYNCING) return
        _status.value = LanSyncStatus.SYNCING
        _lastResult.value = null
        _errorMessage.value = null
        scope.launch {
            try {
                // 1. 推送本机快照
                val pushMsg = buildPayload(null)
                // OkHttp's send returns false when the socket is closing or closed, or when its
                // outgoing queue is full; either way the connection is torn down.
                if (!socket.send(envelope("sync.push", pushMsg, null))) { failCurrent("\u53d1\u9001\u5931\u8d25\uff0c\u8fde\u63a5\u53ef\u80fd\u5df2\u65ad\u5f00"); return@launch }
                // 2. 单次拉取（since 固定为 0，即全量）
                pullDeferred = CompletableDeferred()
                // The pull's since value travels in the serverName field; handleSyncPull parses it
                // as a Long, and 0 selects a full snapshot.
                val pullReq = JsonObject().apply { addProperty("serverName", "0") }
                if (!socket.send(envelope("sync.pull", pullReq, null))) { failCurrent("\u53d1\u9001\u5931\u8d25\uff0c\u8fde\u63a5\u53ef\u80fd\u5df2\u65ad\u5f00"); return@launch }
                val response = withTimeoutOrNull(SYNC_TIMEOUT_MS) { pullDeferred?.await() }
                // If the socket was replaced or cleaned up during the wait, the result is dropped
                // without touching status.
                if (clientWs !== socket) return@launch
                // A pull timeout keeps the pairing and returns to CONNECTED, so the user can retry
                // without reconnecting.
                if (response == null) { _errorMessage.value = "\u62c9\u53d6\u8d85\u65f6"; _status.value = LanSyncStatus.CONNECTED; return@launch }
                val error = response.get("error")?.takeIf { !it.isJsonNull }?.asString
                if (error != null) { _errorMessage.value = error; _status.value = LanSyncStatus.CONNECTED; return@launch }
                val result = mergePayload(response)
                _lastResult.value = result
                _status.value = LanSyncStatus.CONNECTED
            } catch (e: Exception) {
                Log.w(TAG, "\u540c\u6b65\u5931\u8d25", e)
                _errorMessage.value = e.message ?: "\u540c\u6b65\u5931\u8d25"
                // After teardown isPaired is false, so an exception during a lost connection ends
                // in ERROR, otherwise in CONNECTED.
                _status.value = if (isPaired) LanSyncStatus.CONNECTED else LanSyncStatus.ERROR
            } finally {
                pullDeferred = null
            }
        }
    }

    /** 在引擎独占区内生成快照，并附上空的附件列表 */
    private suspend fun buildPayload(since: Long?): JsonObject =
        engine.exclusive {
            // The attachment list added here is always empty, so a pushed or pulled payload never
            // carries file attachments from this path.
            this.buildPayload(since).also { it.add("fileAttachments", JsonArray()) }
        }

    /** 在引擎独占区内合并对端快照 */
    private suspend fun mergePayload(payload: JsonObject): LanSyncResult =
        engine.exclusive { this.mergePayload(payload) }

    /** 客户端：把对端回复分发给等待中的配对/拉取请求。 */
    private fun handleClientMessage(raw: String) {
        val message = parseObject(raw) ?: return
        // Only the two reply types are routed; any other type is ignored, and a reply with no
        // waiting deferred is dropped.
        when (message.get("type")?.asString) {
            "pair.response" -> pairDeferred?.complete(message.getAsJsonObject("payload"))
            "sync.pull.response" -> pullDeferred?.complete(message.getAsJsonObject("payload"))
        }
    }

    // ===== 公共 API（服务端） =====

    /** 启动服务端并返回 4 位配对码；待 onStart 回调后转 SERVER_RUNNING。启动异常（端口占用）映射错误态。 */
    fun startServer(): String {
        stopServer()
        // The range 1000..9999 always yields exactly four digits, drawn from SecureRandom.
        val code = (1000..9999).random(SecureRandom().asKotlinRandom()).toString()
        _pairingCode.value = code
        _errorMessage.value = null
        // A new code starts with no failures and no lockout.
        synchronized(pairLock) { pairFailureCount = 0; pairLockedUntilMs = 0L }

        // Binds the wildcard address on NSD_PORT, so any interface can reach it.
        val server = object : WebSocketServer(InetSocketAddress(NSD_PORT)) {
            override fun onOpen(conn: org.java_websocket.WebSocket, handshake: ClientHandshake) {
                serverConnections[conn] = ServerConnectionState()
            }
            override fun onClose(conn: org.java_websocket.WebSocket, code: Int, reason: String?, remote: Boolean) {
                serverConnections.remove(conn)
            }
            override fun onMessage(conn: org.java_websocket.WebSocket, message: String) = handleServerMessage(conn, message)
            override fun onError(conn: org.java_websocket.WebSocket?, ex: Exception?) {
                // A null connection marks a server-level error such as a failed bind, which is
                // reported here and not through start().
                if (conn == null) { // 端口占用等初始化错误
                    _serverRunning.value = false; _errorMessage.value = "\u7aef\u53e3 $NSD_PORT \u5df2\u88ab\u5360\u7528"
                    _status.value = LanSyncStatus.ERROR; Log.w(TAG, "\u670d\u52a1\u7aef\u9519\u8bef", ex)
                }
            }
            // NSD registration happens only once the socket is listening, so peers are never
            // pointed at a port that is not yet open.
            override fun onStart() { _serverRunning.value = true; _status.value = LanSyncStatus.SERVER_RUNNING; registerNsdService() }
        }
        // Address reuse lets a restart bind the port again right after stopServer.
        server.isReuseAddr = true
        // Connections that stop answering the library's ping checks for 30 seconds are dropped,
        // which fires onClose and removes their state.
        server.connectionLostTimeout = 30
        // start() launches the server thread and returns; wsServer is set only if it did not
        // throw.
        try { server.start(); wsServer = server } catch (e: Exception) { _errorMessage.value = "\u5c40\u57df\u7f51\u670d\u52a1\u542f\u52a8\u5931\u8d25\uff1a${e.message ?: "\u672a\u77e5\u9519\u8bef"}"; _status.value = LanSyncStatus.ERROR }
        return code
    }

    fun stopServer() {
        unregisterNsdService()
        // Waits up to 500 ms for connections to close; errors while stopping are swallowed.
        wsServer?.let { runCatching { it.stop(500) } }
        wsServer = null
        serverConnections.clear()
        _serverRunning.value = false
        if (_status.value == LanSyncStatus.SERVER_RUNNING) _status.value = LanSyncStatus.IDLE
    }

    // ===== 服务端消息处理 =====

    private fun handleServerMessage(conn: org.java_websocket.WebSocket, raw: String) {
        val msg = parseObject(raw)
        // Unparseable text is answered with a pair.response error, and messages with unknown types
        // get no reply.
        if (msg == null) { sendTo(conn, envelope("pair.response", errorPayload("invalid message"), null)); return }
        when (msg.get("type")?.asString) {
            "pair.request" -> handlePairRequest(conn, msg)
            "sync.push" -> handleSyncPush(conn, msg)
            "sync.pull" -> handleSyncPull(conn, msg)
        }
    }

    private fun handlePairRequest(conn: org.java_websocket.WebSocket, message: JsonObject) {
        val token = message.get("pairingToken")?.takeIf { !it.isJsonNull }?.asString
        val clientDeviceId = message.get("deviceId")?.takeIf { !it.isJsonNull }?.asString
        if (token.isNullOrBlank() || clientDeviceId.isNullOrBlank()) {
            sendTo(conn, envelope("pair.response", errorPayload("missing pairingToken or deviceId"), null))
            return
        }
        // Example: with now = 5000 and pairLockedUntilMs = 8000, the request is rejected after
        // 3000 ms; a wrong code at now = 9000 makes the lock now + pairingDelaySeconds(count) *
        // 1000.
        val rejectDelayMs: Long? = synchronized(pairLock) {
            val now = SystemClock.elapsedRealtime()
            when {
                // During a lockout even the correct code is rejected, and the failure count does
                // not grow.
                now < pairLockedUntilMs -> pairLockedUntilMs - now
                token != _pairingCode.value -> {
                    pairFailureCount++
                    val delayMs = LanSyncProtocol.pairingDelaySeconds(pairFailureCount) * 1000L
                    pairLockedUntilMs = now + delayMs
                    delayMs
                }
                else -> {
                    pairFailureCount = 0
                    null
                }
            }
        }
        if (rejectDelayMs != null) {
            // The rejection is sent late and the connection stays open; sendTo drops the reply if
            // the client has gone by then.
            scope.launch {
                delay(rejectDelayMs)
                sendTo(conn, envelope("pair.response", errorPayload("invalid pairing token"), null, clientDeviceId))
            }
            return
        }
        // getOrPut covers a connection whose onOpen entry is missing, so authentication is still
        // recorded.
        val state = serverConnections.getOrPut(conn) { ServerConnectionState() }
        state.authenticated = true
        state.deviceId = clientDeviceId
        state.deviceName = message.getAsJsonObject("payload")?.get("serverName")?.asString ?: "\u672a\u77e5\u8bbe\u5907"
        val payload = JsonObject().apply {
            addProperty("success", true)
            addProperty("serverName", getDeviceName())
            addProperty("deviceId", getDeviceId())
        }
        sendTo(conn, envelope("pair.response", payload, null, clientDeviceId))
    }

    private fun handleSyncPush(conn: org.java_websocket.WebSocket, message: JsonObject) {
        // 鉴权前置：未配对连接直接拒绝并断开，不进入合并路径。
        if (serverConnections[conn]?.authenticated != true) {
            Log.w(TAG, "\u62d2\u7edd\u672a\u914d\u5bf9\u8fde\u63a5\u7684 sync.push\uff0c\u5df2\u65ad\u5f00")
            sendTo(conn, envelope("sync.push", errorPayload("not authenticated"), null))
            conn.close(1000, "")
            return
        }
        // A push without a payload is ignored; the merge runs asynchronously and no reply is sent
        // either way.
        val payload = message.getAsJsonObject("payload") ?: return
        scope.launch { runCatching { mergePayload(payload) }.onFailure { Log.w(TAG, "push \u5408\u5e76\u5931\u8d25", it) } }
    }

    private fun handleSyncPull(conn: org.java_websocket.WebSocket, message: JsonObject) {
        // 鉴权前置：未配对连接直接拒绝并断开，不回发数据。
        val authState = serverConnections[conn]
        if (authState?.authenticated != true) {
            Log.w(TAG, "\u62d2\u7edd\u672a\u914d\u5bf9\u8fde\u63a5\u7684 sync.pull\uff0c\u5df2\u65ad\u5f00")
            sendTo(conn, envelope("sync.pull.response", errorPayload("not authenticated"), null))
            conn.close(1000, "")
            return
        }
        // A missing, blank, non-numeric or zero since value becomes 0 and is passed to
        // buildPayload as null, which requests a full snapshot.
        val sinceEpochMs = message.getAsJsonObject("payload")?.get("serverName")
            ?.asString?.toLongOrNull() ?: 0L
        // The reply is addressed to the requester's id; without one, an empty id is used.
        val replyTo = message.get("deviceId")?.asString ?: ""
        scope.launch {
            val reply = runCatching {
                buildPayload(if (sinceEpochMs > 0) sinceEpochMs else null)
            }.getOrElse { Log.w(TAG, "pull \u5904\u7406\u5931\u8d25", it); errorPayload(it.message ?: "pull failed") }
            sendTo(conn, envelope("sync.pull.response", reply, null, replyTo))
        }
    }

    private fun errorPayload(message: String): JsonObject = JsonObject().apply { addProperty("error", message) }

    // ===== mDNS 注册 / 发现 =====

    private fun registerNsdService() {
        val manager = nsdManager ?: return
        runOnMain {
            try {
                val info = NsdServiceInfo().apply {
                    // For example, a device id beginning "ab12" gives a service name like "Pixel
                    // 7-ab12", so two phones of the same model still get different names.
                    serviceName = "${getDeviceName()}-${getDeviceId().take(4)}"
                    serviceType = "_anpa._tcp"
                    port = NSD_PORT
                    setAttribute("deviceId", getDeviceId())
                    setAttribute("name", getDeviceName())
                }
                val listener = object : NsdManager.RegistrationListener {
                    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) { Log.d(TAG, "NSD \u670d\u52a1\u5df2\u6ce8\u518c: ${serviceInfo.serviceName}") }
                    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) { Log.w(TAG, "NSD \u6ce8\u518c\u5931\u8d25: $errorCode") }
                    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {}
                    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}
                }
                registeredNsdListener = listener
                // The listener is saved before registering so unregisterNsdService can later pass
                // this same instance.
                manager.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener)
            } catch (e: Exception) {
                Log.w(TAG, "NSD \u6ce8\u518c\u5f02\u5e38", e)
            }
        }
    }

    private fun unregisterNsdService() {
        val manager = nsdManager ?: return
        val listener = registeredNsdListener ?: return
        registeredNsdListener = null
        // Unregistering is posted to the main thread like registration; failures, such as a
        // listener that was never registered, are ignored.
        runOnMain { runCatching { manager.unregisterService(listener) } }
    }

    // ===== NSD resolve 队列（串行） =====

    private fun enqueueResolve(info: NsdServiceInfo) {
        synchronized(resolveLock) { resolveQueue.addLast(info) }
        resolveNext()
    }

    /**
     * Only one resolve runs at a time: the flag is checked and set under the lock, and each
     * callback clears it and pulls the next queued service.
     */
    private fun resolveNext() {
        val manager = nsdManager ?: return
        val next: NsdServiceInfo
        synchronized(resolveLock) {
            if (resolving) return
            next = resolveQueue.removeFirstOrNull() ?: return
            resolving = true
        }
        runOnMain {
            try {
                manager.resolveService(next, object : NsdManager.ResolveListener {
                    // A failed resolve is skipped, so one bad service cannot stall the queue.
                    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) { resolving = false; resolveNext() }
                    override fun onServiceResolved(serviceInfo: NsdServiceInfo) { handleResolved(serviceInfo); resolving = false; resolveNext() }
                })
            } catch (e: Exception) {
                resolving = false
                resolveNext()
            }
        }
    }

    private fun handleResolved(info: NsdServiceInfo) {
        // Services without a deviceId attribute are ignored, which keeps other _anpa._tcp
        // advertisers out of the list.
        val deviceId = info.attributes?.get("deviceId")?.toString(Charsets.UTF_8) ?: return
        if (deviceId == getDeviceId()) return // 忽略本机
        val name = info.attributes?.get("name")?.toString(Charsets.UTF_8)
            ?: info.serviceName ?: "\u672a\u77e5\u8bbe\u5907"
        // A service with no resolved host address is dropped, since connect needs host and port.
        val host = info.host?.hostAddress ?: return
        info.serviceName?.let { serviceIdByName[it] = deviceId }
        val device = LanDevice(id = deviceId, name = name, host = host, port = info.port)
        // 按 id 去重：同 id 的旧项被新发现项替换
        _devices.value = _devices.value.filter { it.id != deviceId } + device
    }

    // ===== WebSocket 工具 =====

    private fun parseObject(text: String): JsonObject? = runCatching { gson.fromJson(text, JsonObject::class.java) }.getOrNull()

    /**
     * The deviceId default is read at each call; a caller passing null gets a JSON null in that
     * field.
     */
    private fun envelope(type: String, payload: JsonObject? = null, pairingToken: String? = null, deviceId: String? = getDeviceId()): String {
        val obj = JsonObject().apply {
            addProperty("protocolVersion", "1.0")
            addProperty("type", type)
            addProperty("deviceId", deviceId)
            if (pairingToken != null) addProperty("pairingToken", pairingToken)
            if (payload != null) add("payload", payload)
        }
        return obj.toString()
    }

    /** 对等空闲态：本机有运行中的服务端则为 SERVER_RUNNING，否则 IDLE（disconnect 复位用） */
    private fun restingStatus(): LanSyncStatus =
        if (_serverRunning.value) LanSyncStatus.SERVER_RUNNING else LanSyncStatus.IDLE

    /**
     * On the main thread the block runs at once; from other threads it is posted and runs later,
     * so callers must not rely on it having finished.
     */
    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /** 向指定服务端连接发送文本；连接未打开或发送异常时静默忽略 */
    private fun sendTo(conn: org.java_websocket.WebSocket, text: String) {
        // The isOpen check and runCatching make replies to closed connections, such as delayed
        // pairing rejections, silent no-ops.
        runCatching { if (conn.isOpen) conn.send(text) }
    }
}
