/*
 * Checks RestrictedChatAgeEligibility built from an age limit and three profile id sets. The tests
 * cover which ids count as underage, which are eligible, and what happens to unknown, null and
 * empty ids. A final check runs UnrestrictedChatAgeEligibility on an id found in no set.
 */
package com.bellenor.sdk.domain.model.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RestrictedChatAgeEligibilityTest {

    /**
     * Typed as the ChatAgeEligibility interface, so the checks go through its members and
     * defaults.
     */
    private val eligibility: ChatAgeEligibility = RestrictedChatAgeEligibility(
        ageLimit = 13,
        standardProfileIds = setOf("adult"),
        validUnderageProfileIds = setOf("child-ok"),
        invalidUnderageProfileIds = setOf("child-blocked"),
    )

    @Test
    fun invalidUnderageIsUnderageButNotEligible() {
        assertTrue(eligibility.isUnderage("child-blocked"))
        // Underage and eligible are separate answers: an invalid underage id is underage yet not
        // eligible, while a valid one is both.
        assertFalse(eligibility.isEligible("child-blocked"))
        assertTrue(eligibility.isUnderage("child-ok"))
        assertTrue(eligibility.isEligible("child-ok"))
        assertTrue(eligibility.isEligible("adult"))
        assertEquals(13, eligibility.ageLimit)
    }

    @Test
    fun emptyOrUnknownProfileMatchesNoCategory() {
        // A null or empty id matches none of the sets and is not eligible.
        assertFalse(eligibility.isEligible(null))
        assertFalse(eligibility.isEligible(""))
        // An id outside all three sets is not underage either.
        assertFalse(eligibility.isUnderage("stranger"))
        // the defaults deny starting a chat and bypassing the limit
        assertFalse(eligibility.canStartChat())
        assertFalse(eligibility.canBypassLimit())
        // The unrestricted object accepts an id that appears in no set.
        assertTrue(UnrestrictedChatAgeEligibility.isEligible("anyone"))
    }
}
