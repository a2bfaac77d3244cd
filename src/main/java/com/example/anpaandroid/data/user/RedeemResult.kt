package com.example.anpaandroid.data.user

/**
 * Result of redeeming a membership code.
 */
sealed class RedeemResult {
    data class Success(val membershipType: com.example.anpaandroid.data.user.MembershipType) : RedeemResult()
    data class Error(val message: String) : RedeemResult()
}
