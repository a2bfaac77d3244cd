/*
 * Checks, regroups and decodes membership redeem codes. The pattern is case-sensitive, so raw user
 * input should pass through normalize before isValidFormat or membershipTypeOf. membershipTypeOf
 * runs the format check itself, and prefixFor is its inverse mapping.
 */
package com.example.anpaandroid.data.user

/**
 * Validates Redeem Code format: ANPA-XXXX-XXXX-XXXX
 */
object RedeemCodeValidator {
    // Groups exclude 0, 1, I and O
    private val CODE_PATTERN = Regex("^ANPA-[A-HJ-NP-Z2-9]{4}-[A-HJ-NP-Z2-9]{4}-[A-HJ-NP-Z2-9]{4}$")

    fun isValidFormat(code: String): Boolean {
        return CODE_PATTERN.matches(code)
    }

    fun membershipTypeOf(code: String): com.example.anpaandroid.data.user.MembershipType? {
        if (!isValidFormat(code)) return null
        // Index 5 is the first character after the fixed "ANPA-", so "ANPA-Q7KD-…" gives
        // QUARTERLY, while any other letter allowed by the pattern, such as 'A', gives null.
        val prefixCode = code.getOrNull(5)
        return when (prefixCode) {
            'M' -> com.example.anpaandroid.data.user.MembershipType.MONTHLY
            'Q' -> com.example.anpaandroid.data.user.MembershipType.QUARTERLY
            'Y' -> com.example.anpaandroid.data.user.MembershipType.YEARLY
            'L' -> com.example.anpaandroid.data.user.MembershipType.LIFETIME
            else -> null
        }
    }

    fun normalize(input: String): String {
        // Uppercases and drops every non-alphanumeric character, so "anpa mabc-defg hjkl" becomes
        // "ANPAMABCDEFGHJKL" and is then regrouped as "ANPA-MABC-DEFG-HJKL".
        val cleaned = input.uppercase().replace(Regex("[^A-Z0-9]"), "")
        if (cleaned.length == 16) { // ANPA plus three groups of four characters
            val p1 = cleaned.substring(0, 4)
            val p2 = cleaned.substring(4, 8)
            val p3 = cleaned.substring(8, 12)
            val p4 = cleaned.substring(12, 16)
            return "$p1-$p2-$p3-$p4"
        }
        // Any other count of letters and digits can never match the 16-character pattern, so this
        // uppercased, trimmed value will fail isValidFormat.
        return input.uppercase().trim()
    }

    /**
     * Gets the prefix character for a given membership type.
     */
    fun prefixFor(membershipType: com.example.anpaandroid.data.user.MembershipType): Char {
        return when (membershipType) {
            com.example.anpaandroid.data.user.MembershipType.MONTHLY -> 'M'
            com.example.anpaandroid.data.user.MembershipType.QUARTERLY -> 'Q'
            com.example.anpaandroid.data.user.MembershipType.YEARLY -> 'Y'
            com.example.anpaandroid.data.user.MembershipType.LIFETIME -> 'L'
        }
    }
}
