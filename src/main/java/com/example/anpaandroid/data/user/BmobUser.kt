/*
 * Holds the account fields read from the server, and derives from them a display name and the
 * membership status.
 */
package com.example.anpaandroid.data.user

data class BmobUser(
    val objectId: String? = null,
    val username: String? = null,
    val mobilePhoneNumber: String? = null,
    val email: String? = null,
    val sessionToken: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    // 会员相关字段
    val isPro: Boolean = false,
    val proType: String? = null,           // monthly / quarterly / yearly / lifetime
    val proExpireDate: String? = null,     // 会员到期时间 ISO 字符串
    val proPurchaseDate: String? = null,   // 购买时间
    val proSource: String? = null          // 开通来源
) {
    /**
     * 显示名称
     * 优先使用昵称，其次用户名（不显示 apple_ 前缀），然后手机号后四位，最后邮箱
     */
    val displayName: String
        get() = nickname?.takeIf { it.isNotBlank() }
            ?: username?.takeIf { !it.startsWith("apple_") }
            ?: mobilePhoneNumber?.let { "用户${it.takeLast(4)}" }
            ?: email
            ?: "用户"
    
    /**
     * 获取会员类型枚举
     */
    val membershipType: MembershipType?
        get() = MembershipType.fromValue(proType)
    
    /**
     * 是否已过期
     * - lifetime 永久会员永不过期
     * - 其他类型根据 proExpireDate 判断
     */
    val isMembershipExpired: Boolean
        get() {
            // A user not marked as pro always counts as expired.
            if (!isPro) return true
            // A lifetime plan never expires, whatever proExpireDate holds.
            if (proType == MembershipType.LIFETIME.value) return false
            val expireMillis = parseMembershipDateMillis(proExpireDate)
            // The expiry is compared with the device clock. A missing or unparseable date counts
            // as expired, and a date-only value lasts through that whole day.
            return if (expireMillis != null) expireMillis < System.currentTimeMillis() else true
        }
    
    /**
     * 是否有效的会员（包含过期判断）
     */
    val isMembershipActive: Boolean
        get() = isPro && !isMembershipExpired
    
    /**
     * 显示用的会员类型名称
     */
    val membershipDisplayName: String
        get() = membershipType?.displayName ?: "普通用户"
}
