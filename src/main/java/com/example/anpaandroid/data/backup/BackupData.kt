package com.example.anpaandroid.data.backup

import com.google.gson.annotations.SerializedName

/**
 * バックアップデータ全体。
 */
data class BackupData(
    @SerializedName("version") val version: Int,
    @SerializedName("exportDate") val exportDate: String,
    @SerializedName("deviceInfo") val deviceInfo: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("todos") val todos: List<BackupTodo>,
    @SerializedName("events") val events: List<BackupEvent>,
    @SerializedName("subTasks") val subTasks: List<BackupSubTask>,
    // カスタムカテゴリ
    @SerializedName("customCategories") val customCategories: List<BackupCategory>,
    @SerializedName("stats") val stats: BackupStats
)
