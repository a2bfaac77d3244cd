package com.example.anpaandroid.data.settings

/**
 * App-level appearance mode: follow the system theme, always light, or always dark.
 */
enum class AppearanceMode(val displayName: String, val description: String) {
    SYSTEM("跟随系统", "自动适应系统深色模式"),
    LIGHT("浅色模式", "始终使用浅色主题"),
    DARK("深色模式", "始终使用深色主题");

    /**
     * Any ordinal outside 0..2, including negatives, falls back to SYSTEM. Reordering entries
     * changes which mode each ordinal maps to.
     */
    companion object {
        fun fromOrdinal(ordinal: Int): AppearanceMode =
            entries.getOrElse(ordinal) { SYSTEM }
    }
}
