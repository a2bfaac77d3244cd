package com.example.anpaandroid.data.model

/**
 * 任务分类
 *
 * @param value 存储值
 * @param displayName UI 显示名称
 * @param icon UI 图标标识
 */
enum class TaskCategory(val value: String, val displayName: String, val icon: String) {
    /** 无分类（默认） */
    NONE(value = "none", displayName = "无分类", icon = "folder"),

    /** 工作 */
    WORK(value = "work", displayName = "工作", icon = "briefcase"),

    /** 个人 */
    PERSONAL(value = "personal", displayName = "个人", icon = "person"),

    /** 健康 */
    HEALTH(value = "health", displayName = "健康", icon = "heart"),

    /** 学习 */
    STUDY(value = "study", displayName = "学习", icon = "book"),

    /** 购物 */
    SHOPPING(value = "shopping", displayName = "购物", icon = "cart"),

    /** 财务 */
    FINANCE(value = "finance", displayName = "财务", icon = "wallet"),

    /** 家庭 */
    HOME(value = "home", displayName = "家庭", icon = "home"),

    /** 社交 */
    SOCIAL(value = "social", displayName = "社交", icon = "people");

    /**
     * Lookup goes by value, not the enum name, so changing a value makes records holding the old
     * one read back as NONE.
     */
    companion object {
        /**
         * 将存储值转换为分类枚举，不匹配则返回 NONE
         */
        fun fromValue(value: String): TaskCategory {
            // Matching ignores case, so "Work" gives WORK; any unknown value falls back to NONE
            // rather than throwing.
            return entries.find { it.value.equals(value, ignoreCase = true) } ?: NONE
        }
    }
}
