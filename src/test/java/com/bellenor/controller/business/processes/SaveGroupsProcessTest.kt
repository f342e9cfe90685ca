/*
 * Saves two parsed groups with SaveGroupsProcess.saveGroups and reads g1 back through
 * groupSummaryDao. SessionManager.myProfile is set to profile id me before the test and reset to
 * EMPTY afterwards. The member whose profile id is me therefore counts as the user.
 */
package com.bellenor.controller.business.processes

import android.app.Application
import com.bellenor.controller.business.json.JsonGroup
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.SessionManager
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A group from the server, saved into the legacy db, reads back as a summary: my membership, member and subgroup counts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveGroupsProcessTest {

    @Before
    fun open() {
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        // m1 in g1 carries this profile id, while no member of g2 does.
        SessionManager.myProfile = MyProfile(Profile("me", "Ada", "Berg"))
    }

    @After
    fun close() {
        // Reset, so the profile does not carry over into later tests through the shared
        // SessionManager.
        SessionManager.myProfile = MyProfile.EMPTY
        CoreDatabase.close()
    }

    @Test
    fun savedGroupReadsBackAsMySummary() {
        val groups = JsonGroup.toEntityArray(JsonParser.parseString(
            """[{"id":"g1","name":"Ski club","subGroups":[{"id":"s1","name":"Juniors"}],"roles":[],
                 "members":[{"id":"m1","firstName":"Ada","respondent":true,"profile":{"id":"me"},"subGroups":["s1"]},
                            {"id":"m2","firstName":"Bo","respondent":true}]},
                {"id":"g2","name":"Other","members":[{"id":"m3","firstName":"Cy","respondent":true}]}]"""))
        SaveGroupsProcess.saveGroups(groups!!)

        val summary = DaoManager.groupSummaryDao.get("g1")!!
        assertEquals("Ski club", summary.name)
        assertTrue(summary.isMember)
        // g1 has two members, m1 and m2, and one subgroup, s1.
        assertEquals(2 to 1, summary.allMembersCount to summary.subgroupsCount)
        // g2 is saved too, but only g1 is visible, and only g1 has a member with profile me.
        assertEquals(setOf("g1"), DaoManager.groupSummaryDao.visibleGroupGids)
    }
}
