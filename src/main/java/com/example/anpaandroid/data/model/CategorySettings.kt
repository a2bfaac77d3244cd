/*
 * Holds the order of built-in categories and the set of hidden ones, stored as a small JSON object
 * whose two fields are comma-joined strings. toJsonString writes that form, and fromJsonString
 * reads it back with regexes. Blank input or missing fields fall back to the defaults.
 */
package com.example.anpaandroid.data.model

import java.util.regex.Pattern

data class CategorySettings(
    val builtinOrder: List<String> = TaskCategory.entries.map { it.value },
    val hiddenBuiltin: Set<String> = emptySet()
) {
    fun toJsonString(): String {
        return "{\"order\":\"${builtinOrder.joinToString(",")}\",\"hidden\":\"${hiddenBuiltin.joinToString(",")}\"}"
    }

    companion object {
        fun fromJsonString(s: String?): CategorySettings {
            if (s.isNullOrBlank()) return CategorySettings()
            return try {
                val oMatcher = Pattern.compile("\"order\":\\s*\"([^\"]*)\"").matcher(s)
                // A field that is present but empty gives an empty list, not the defaults:
                // "order":"" splits to [""], and the blank filter then removes that entry.
                val order = if (oMatcher.find()) oMatcher.group(1)?.split(",")?.filter { it.isNotBlank() } ?: TaskCategory.entries.map { it.value } else TaskCategory.entries.map { it.value }
                val hMatcher = Pattern.compile("\"hidden\":\\s*\"([^\"]*)\"").matcher(s)
                val hidden = if (hMatcher.find()) hMatcher.group(1)?.split(",")?.filter { it.isNotBlank() }?.toSet() ?: emptySet() else emptySet()
                CategorySettings(order, hidden)
            } catch (e: Exception) {
                CategorySettings()
            }
        }
    }
}
