/*
 * Holds one redeem code with its membership type, usage state, and string creation and expiry
 * timestamps.
 */
package com.example.anpaandroid.data.user

data class RedeemCode(
    val code: String,
    val membershipType: com.example.anpaandroid.data.user.MembershipType,
    val isUsed: Boolean = false,
    val usedBy: String? = null,
    val usedAt: String? = null,
    val createdAt: String,
    val expiresAt: String? = null
)
