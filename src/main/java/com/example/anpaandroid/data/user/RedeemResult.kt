package com.example.anpaandroid.data.user

/**
 * Result of redeeming a membership code.
 */
sealed class RedeemResult {
    data class Success(val membershipType: com.example.anpaandroid.data.user.MembershipType) : RedeemResult()
    data class Error(override val message: String) : RedeemResult()

    // The redeem page reads these two.
    val success: Boolean get() = this is Success
    open val message: String get() = "兑换成功"
}
