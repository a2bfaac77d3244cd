/*
 * Lists the membership plans, each pairing the proType string with a display name. fromValue
 * matches that string exactly and returns null for null or unknown values.
 */
package com.example.anpaandroid.data.user

/**
 * 会员类型枚举
 * 对应 Bmob User 表中的 proType 字段
 */
enum class MembershipType(val value: String, val displayName: String) {
    MONTHLY("monthly", "月度会员"),
    QUARTERLY("quarterly", "季度会员"),
    YEARLY("yearly", "年度会员"),
    LIFETIME("lifetime", "永久会员");
    
    companion object {
        /**
         * 根据字符串值获取对应的枚举类型
         */
        fun fromValue(value: String?): MembershipType? {
            return entries.find { it.value == value }
        }
    }
}
