/*
 * Immutable value identifying a device reachable at host and port.
 */
package com.example.anpaandroid.data.sync

data class LanDevice(
    val id: String,
    val name: String,
    val host: String,
    val port: Int
)
