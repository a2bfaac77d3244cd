package com.example.anpaandroid.data.sync

/**
 * LAN sync wire protocol. Every message is the envelope
 * `{protocolVersion, type, deviceId, pairingToken?, payload}`.
 */
object LanSyncProtocol {
    const val PROTOCOL_VERSION = "1.0"

    /** Client → server: payload.serverName is the client's name, pairingToken the 4-digit code. */
    const val TYPE_PAIR_REQUEST = "pair.request"
    /** Server → client: payload `{success, serverName, deviceId}` or `{error}`. */
    const val TYPE_PAIR_RESPONSE = "pair.response"
    /** Client → server: payload is the client's full snapshot. */
    const val TYPE_SYNC_PUSH = "sync.push"
    /** Client → server: payload.serverName carries "since" (epoch seconds, "0" = everything). */
    const val TYPE_SYNC_PULL = "sync.pull"
    /** Server → client: payload is the server's snapshot, or `{error}`. */
    const val TYPE_SYNC_PULL_RESPONSE = "sync.pull.response"

    /** Longest lock-out after wrong pairing codes. */
    private const val MAX_PAIRING_DELAY_SECONDS = 30L

    /**
     * Lock-out after the given number of consecutive wrong pairing codes: 1, 2, 4, 8, 16 s, then
     * 30 s for every further failure. No failures give no delay.
     */
    fun pairingDelaySeconds(failures: Int): Long {
        if (failures <= 0) return 0L
        return minOf(1L shl minOf(failures - 1, 5), MAX_PAIRING_DELAY_SECONDS)
    }
}
