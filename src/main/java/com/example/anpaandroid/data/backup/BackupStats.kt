/*
 * Holds per-kind record counts for a backup; Gson maps each field to a JSON key of the same name.
 */
package com.example.anpaandroid.data.backup

import com.google.gson.annotations.SerializedName

data class BackupStats(
    @SerializedName("todoCount")
    val todoCount: Int,
    @SerializedName("eventCount")
    val eventCount: Int,
    @SerializedName("subTaskCount")
    val subTaskCount: Int,
    @SerializedName("categoryCount")
    val categoryCount: Int
)
