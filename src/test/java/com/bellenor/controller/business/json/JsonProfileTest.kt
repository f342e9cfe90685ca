/*
 * Parses one profile JSON object with JsonProfile.JsonPrivacy.parse and checks each privacy field
 * it yields.
 */
package com.bellenor.controller.business.json

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The own profile's reply: its private fields stand at the top, the opt-outs under "preferences". */
class JsonProfileTest {

    @Test
    fun readsPrivacyFromTopLevelAndPreferences() {
        val json = JsonParser.parseString(
            """{"id":"p1","dateOfBirth":"2001-02-03","countryCode":"NO","twoFactorPhoneNumber":"+4712345678",
               "internal":true,"preferences":{"targetedAdsDisabled":true,"partnerPromoDisabled":false}}"""
        )
        // The private fields are read from the top level and the ad opt-outs from preferences;
        // "internal" maps to isInternalUser.
        val privacy = JsonProfile.JsonPrivacy.parse(json)
        assertEquals("2001-02-03", privacy.dateOfBirth)
        assertEquals("NO", privacy.countryCode)
        assertEquals("+4712345678", privacy.twoFactorPhoneNumber)
        assertTrue(privacy.isInternalUser)
        assertTrue(privacy.isTargetedAdsDisabled)
        assertFalse(privacy.isPartnerPromoDisabled)
        // The cashback opt-out is absent from preferences, so it must default to false.
        assertFalse(privacy.isCashbackPromoDisabled)
    }
}
