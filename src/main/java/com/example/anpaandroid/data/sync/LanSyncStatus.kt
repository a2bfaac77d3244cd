package com.example.anpaandroid.data.sync

/**
 * State of [LanSyncManager]: the client side moves SCANNING → CONNECTING → CONNECTED ⇄ SYNCING,
 * the server side sits in SERVER_RUNNING, and IDLE or SERVER_RUNNING is the resting state.
 */
enum class LanSyncStatus {
    IDLE,
    SCANNING,
    CONNECTING,
    CONNECTED,
    SYNCING,
    SERVER_RUNNING,
    ERROR
}
