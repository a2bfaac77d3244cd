/*
 * Checks the membership rules. parseMembershipDateMillis and BmobUser.isMembershipActive decide
 * expiry, and ProFeatureManager counts the free daily AI quota and gates Pro features.
 * RedeemCodeValidator checks code format, finds the plan letter and normalises input. signIn
 * writes BmobService's private _currentUser flow through reflection, so ProFeatureManager sees
 * each user without any server call. The quota test seeds the preferences the count is kept in
 * before it gets the manager.
 */
package com.example.anpaandroid.data.user

import android.content.Context
import java.time.Instant
import java.time.LocalDate
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the membership jobs rest on: expiry, the daily AI quota, Pro features, redeem code format. */
@RunWith(RobolectricTestRunner::class)
class MembershipRulesTest {
    /**
     * A getter, returning the Robolectric application on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A signed-in user, as the account server would hand it over (test code only). */
    @Suppress("UNCHECKED_CAST")
    private fun signIn(user: BmobUser?) {
        // Reflection reaches the private flow, and its value is set directly; null means nobody is
        // signed in.
        val field = BmobService::class.java.getDeclaredField("_currentUser").apply { isAccessible = true }
        (field.get(BmobService.getInstance(app)) as MutableStateFlow<BmobUser?>).value = user
    }

    @Test
    fun membershipDatesReadTheSameInEveryDeviceZoneAndDecideExpiry() {
        // Expected values are written as UTC instants and compared as epoch milliseconds.
        fun millis(iso: String) = Instant.parse(iso).toEpochMilli()
        // The device zone is saved here and restored in finally, so later tests run in the usual
        // zone.
        val saved = TimeZone.getDefault()
        try {
            for (zone in listOf("UTC", "America/Los_Angeles", "Asia/Tokyo")) {
                // Every parse is repeated under three default zones with the same expected
                // instants, so the result never depends on the device zone.
                TimeZone.setDefault(TimeZone.getTimeZone(zone))
                // 10:00 at +08:00 is 02:00 UTC.
                assertEquals(millis("2026-03-01T02:00:00Z"), parseMembershipDateMillis("2026-03-01T10:00:00+08:00"))
                assertEquals(millis("2026-03-01T10:00:00Z"), parseMembershipDateMillis("2026-03-01T10:00:00Z"))
                // Without an offset the time is Shanghai time, space or T separated.
                assertEquals(millis("2026-03-01T02:00:00Z"), parseMembershipDateMillis("2026-03-01 10:00:00"))
                // Surrounding spaces are trimmed before parsing.
                assertEquals(millis("2026-03-01T02:00:00Z"), parseMembershipDateMillis(" 2026-03-01T10:00:00 "))
                // A date alone lasts to the next midnight in Shanghai.
                assertEquals(millis("2026-03-01T16:00:00Z"), parseMembershipDateMillis("2026-03-01"))
            }
        } finally {
            TimeZone.setDefault(saved)
        }
        // Null, blank and unreadable text all give null instead of throwing.
        assertNull(parseMembershipDateMillis(null))
        assertNull(parseMembershipDateMillis(" "))
        assertNull(parseMembershipDateMillis("next year"))

        assertTrue(BmobUser(isPro = true, proType = "yearly", proExpireDate = "2999-01-01").isMembershipActive)
        // 2000-01-01 08:00 Shanghai time is long past, so the membership is inactive.
        assertFalse(BmobUser(isPro = true, proType = "yearly", proExpireDate = "2000-01-01 08:00:00").isMembershipActive)
        assertTrue(BmobUser(isPro = true, proType = "lifetime").isMembershipActive)
        // Lifetime is matched exactly; otherwise a missing or unreadable date is expired.
        assertFalse(BmobUser(isPro = true, proType = "Lifetime").isMembershipActive)
        assertFalse(BmobUser(isPro = true, proType = "monthly", proExpireDate = "soon").isMembershipActive)
        // isPro false makes the user inactive whatever the type or date.
        assertFalse(BmobUser(isPro = false, proType = "lifetime", proExpireDate = "2999-01-01").isMembershipActive)
    }

    @Test
    fun aFreeUserHasFiveAiCallsADayAndTheCountStartsAgainOnANewDay() {
        val prefs = app.getSharedPreferences("pro_feature_prefs", Context.MODE_PRIVATE)
        val yesterday = LocalDate.now().minusDays(1).toString()
        // commit writes at once, so yesterday's date and a count already at the limit are in place
        // before getInstance.
        prefs.edit().putString("last_reset_date", yesterday).putInt("daily_ai_count", 5).commit()
        val pro = ProFeatureManager.getInstance(app)
        // The stored day is yesterday, so five calls remain despite the stored count of 5.
        assertEquals(5, pro.getRemainingAICount())
        repeat(5) {
            assertTrue(pro.canUseAI())
            pro.recordAIUsage()
        }
        assertFalse(pro.canUseAI())
        assertEquals(0, pro.getRemainingAICount())
        // Recording past the limit still counts, so 6 are used, while the remaining count stays at
        // 0 instead of going negative.
        pro.recordAIUsage()
        assertEquals(0, pro.remainingAICount.value)
        assertEquals(6, pro.dailyAIUsageCount.value)
        // The stored day is no longer today: the next check starts the count again.
        prefs.edit().putString("last_reset_date", yesterday).commit()
        assertTrue(pro.canUseAI())
        assertEquals(5, pro.remainingAICount.value)
    }

    @Test
    fun proFeaturesAreOpenOnlyToAnActiveMember() {
        val pro = ProFeatureManager.getInstance(app)
        // Five recorded uses leave a free user at the limit, so canUseAI below is false for every
        // non-member.
        repeat(5) { pro.recordAIUsage() }
        // Nobody signed in, a user without isPro, and a monthly member whose date has passed all
        // count as free.
        val free = listOf(null, BmobUser(objectId = "u1"), BmobUser(objectId = "u2", isPro = true, proType = "monthly", proExpireDate = "2000-01-01"))
        for (user in free) {
            signIn(user)
            assertFalse(pro.isProUser())
            assertFalse(pro.canUseAI())
            ProFeature.entries.forEach { assertFalse(it.name, pro.isFeatureAvailable(it)) }
        }
        signIn(BmobUser(objectId = "u3", isPro = true, proType = "yearly", proExpireDate = "2999-01-01"))
        assertTrue(pro.isProUser())
        assertTrue(pro.canUseAI())
        // A member's remaining count is Int.MAX_VALUE even after the five uses above.
        assertEquals(Int.MAX_VALUE, pro.getRemainingAICount())
        ProFeature.entries.forEach { assertTrue(it.name, pro.isFeatureAvailable(it)) }
    }

    @Test
    fun aRedeemCodeIsAnpaAndThreeGroupsWhoseFirstLetterNamesThePlan() {
        assertTrue(RedeemCodeValidator.isValidFormat("ANPA-MABC-DEFG-HJKL"))
        // 0, 1, I and O are left out; letters are upper case; the prefix is ANPA.
        listOf("ANPA-MAB0-DEFG-HJKL", "ANPA-MABC-DEF1-HJKL", "ANPA-MABC-DEFG-HJKI", "ANPA-OABC-DEFG-HJKL",
            "anpa-mabc-defg-hjkl", "ANPB-MABC-DEFG-HJKL", "ANPA-MABC-DEFG").forEach {
            // Each of these fails on one rule: a left-out character, lower case, a wrong prefix,
            // or only two groups.
            assertFalse(it, RedeemCodeValidator.isValidFormat(it))
        }
        // The first letter of the first group picks the plan: M, Q, Y or L. Q234 shows that digits
        // such as 2, 3 and 4 are allowed.
        assertEquals(MembershipType.MONTHLY, RedeemCodeValidator.membershipTypeOf("ANPA-MABC-DEFG-HJKL"))
        assertEquals(MembershipType.QUARTERLY, RedeemCodeValidator.membershipTypeOf("ANPA-Q234-DEFG-HJKL"))
        assertEquals(MembershipType.YEARLY, RedeemCodeValidator.membershipTypeOf("ANPA-YABC-DEFG-HJKL"))
        assertEquals(MembershipType.LIFETIME, RedeemCodeValidator.membershipTypeOf("ANPA-LABC-DEFG-HJKL"))
        // An unknown plan letter or a code with a left-out character gives null.
        assertNull(RedeemCodeValidator.membershipTypeOf("ANPA-ZABC-DEFG-HJKL"))
        assertNull(RedeemCodeValidator.membershipTypeOf("ANPA-MAB0-DEFG-HJKL"))
        // prefixFor and membershipTypeOf invert each other for every membership type.
        MembershipType.entries.forEach {
            assertEquals(it, RedeemCodeValidator.membershipTypeOf("ANPA-${RedeemCodeValidator.prefixFor(it)}ABC-DEFG-HJKL"))
        }
        // normalize upper-cases, trims and turns spaces into dashes.
        assertEquals("ANPA-MABC-DEFG-HJKL", RedeemCodeValidator.normalize(" anpa mabc-defg hjkl"))
        // normalize does not check the format: a short code comes back upper-cased and trimmed.
        assertEquals("ANPA-12", RedeemCodeValidator.normalize(" anpa-12 "))
    }
}
