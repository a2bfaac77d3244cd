package com.example.anpaandroid.data.backup

/**
 * 内部データ構造
 */
data class BackupResult(
    val success: Boolean,
    val message: String,
    val itemCount: Int = 0
)
