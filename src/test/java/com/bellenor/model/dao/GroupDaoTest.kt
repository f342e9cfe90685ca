/*
 * Robolectric test of the group DAO's standing queries over an in-memory CoreDatabase. Each group
 * is parsed from JSON, turned into an entity and saved through SaveGroupsProcess. The DAO then
 * tells my standing from which member or guardian carries my profile id. open sets the profile
 * that id comes from, and close resets it to EMPTY before closing the database.
 */
package com.bellenor.model.dao

import android.app.Application
import com.bellenor.controller.business.json.JsonGroup
import com.bellenor.controller.business.processes.SaveGroupsProcess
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

/** My standing in each group: an adult member, a guardian of a member, or a member with a guardian. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupDaoTest {

    @Before
    fun open() {
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        // The id "me" is the profile id the test JSON puts on my member or guardian record.
        SessionManager.myProfile = MyProfile(Profile("me", "Ada", "Berg"))
    }

    @After
    fun close() {
        SessionManager.myProfile = MyProfile.EMPTY
        CoreDatabase.close()
    }

    /**
     * toEntity must yield an entity for this JSON, or the !! fails the test.
     */
    private fun group(id: String, member: String) =
        SaveGroupsProcess.saveGroup(JsonGroup.toEntity(JsonParser.parseString("""{"id":"$id","name":"$id","members":[$member]}"""))!!)

    @Test
    fun tellsAdultGuardianAndChild() {
        group("adult", """{"id":"m1","firstName":"Ada","respondent":true,"profile":{"id":"me"}}""")
        group("parent", """{"id":"m2","firstName":"Cy","respondent":true,"guardians":[{"id":"gu2","firstName":"Ada","profile":{"id":"me"}}]}""")
        group("child", """{"id":"m3","firstName":"Ada","respondent":true,"profile":{"id":"me"},"guardians":[{"id":"gu3","firstName":"Bo"}]}""")

        val dao = DaoManager.groupDao
        // One row per group of (adult, guardian, child), and each row is expected to have exactly
        // one true.
        val standing = listOf("adult", "parent", "child").map { listOf(dao.amAdult(it), dao.amGuardian(it), dao.amChild(it)) }
        assertEquals(listOf(listOf(true, false, false), listOf(false, true, false), listOf(false, false, true)), standing)
    }
}
