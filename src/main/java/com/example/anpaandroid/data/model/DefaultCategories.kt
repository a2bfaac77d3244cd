/*
 * A fixed table of eight built-in categories ties each legacy TaskCategory to a stable sync id,
 * name, icon, color and sort position. Two private maps are built once from that table and back
 * the two lookup functions.
 */
package com.example.anpaandroid.data.model

object DefaultCategories {
    data class Def(
        val legacy: TaskCategory,
        val syncId: String,
        val name: String,
        val icon: String,
        val colorHex: String,
        val sortOrder: Int
    )

    private val defs = listOf(
        Def(TaskCategory.WORK, "a7a00000-0000-4000-8000-000000000001", "工作", "briefcase", "#007AFF", 0),
        Def(TaskCategory.PERSONAL, "a7a00000-0000-4000-8000-000000000002", "个人", "person", "#AF52DE", 1),
        Def(TaskCategory.HEALTH, "a7a00000-0000-4000-8000-000000000003", "健康", "heart", "#FF2D55", 2),
        Def(TaskCategory.STUDY, "a7a00000-0000-4000-8000-000000000004", "学习", "book", "#FF9500", 3),
        Def(TaskCategory.SHOPPING, "a7a00000-0000-4000-8000-000000000005", "购物", "cart", "#34C759", 4),
        Def(TaskCategory.FINANCE, "a7a00000-0000-4000-8000-000000000006", "财务", "dollarsign.circle", "#5AC8FA", 5),
        Def(TaskCategory.HOME, "a7a00000-0000-4000-8000-000000000007", "家庭", "house", "#FFCC00", 6),
        Def(TaskCategory.SOCIAL, "a7a00000-0000-4000-8000-000000000008", "社交", "person.2", "#FF3B30", 7)
    )

    val all: List<Def> get() = defs

    private val byLegacy = defs.associateBy { it.legacy.value }
    private val bySyncId = defs.associateBy { it.syncId }

    /**
     * The input is lowercased but the map keys are the raw TaskCategory values, so a match needs
     * that value to be lowercase already. Null input returns null.
     */
    fun byLegacy(s: String?): Def? = s?.let { byLegacy[it.lowercase()] }

    /**
     * Exact, case-sensitive match on the sync id; an unknown id gives null.
     */
    fun bySyncId(syncId: String): Def? = bySyncId[syncId]
}
