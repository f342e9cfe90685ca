/*
 * Checks that UnifyProfilePrivacyProcess.execute copies the date of birth from
 * SessionManager.myProfile onto memberships stored through SaveMemberProcess. Setup opens the
 * database and sets a session profile with id me and a date of birth. Teardown restores
 * MyProfile.EMPTY before closing, so the global session does not leak into later tests. Three
 * memberships cover the cases: mine and verified, mine and unverified, and someone else's and
 * verified.
 */
package com.bellenor.controller.business.processes

import android.app.Application
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.SessionManager
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** My profile's date of birth is copied to my own memberships whose date of birth is verified, not to the others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnifyProfilePrivacyProcessTest {

    @Before
    fun open() {
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        // The profile id me is what the members' profile ids are compared with, and 2001-02-03 is
        // the value to be copied.
        SessionManager.myProfile = MyProfile(Profile("me", "Ada", "Berg"), MyProfile.Advanced(dateOfBirth = "2001-02-03"))
    }

    @After
    fun close() {
        SessionManager.myProfile = MyProfile.EMPTY
        CoreDatabase.close()
    }

    /**
     * Every member starts with date of birth 2000-01-01, so any other value in the result can only
     * have come from the session profile.
     */
    private fun member(group: String, id: String, profile: String, verified: Boolean) = SaveMemberProcess.saveMember(group, JsonParser.parseString(
        """{"id":"$id","firstName":"Ada","respondent":true,"profile":{"id":"$profile"},"dateOfBirth":"2000-01-01","verifiedDateOfBirth":$verified}"""))

    @Test
    fun copiesTheDateOfBirthToMyVerifiedMemberships() {
        member("g1", "m1", "me", true)
        member("g2", "m2", "me", false)
        member("g3", "m3", "other", true)

        UnifyProfilePrivacyProcess.execute()

        val dates = listOf("m1", "m2", "m3").map { DaoManager.membershipDao.get(it)!!.dateOfBirth }
        // Only m1, with profile me and a verified date, takes 2001-02-03; m2 fails on verification
        // and m3 on the profile id.
        assertEquals(listOf("2001-02-03", "2000-01-01", "2000-01-01"), dates)
    }
}
