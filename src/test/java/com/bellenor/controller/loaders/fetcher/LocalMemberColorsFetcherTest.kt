/*
 * Checks LocalMemberColorsFetcher for a member as seen by the session profile me. The group is
 * parsed by JsonGroup.toEntity and written by SaveGroupsProcess.saveGroup with two coloured
 * subgroups and an empty roles list. My membership m1 is in s1 only, while m2 is in s1 and s2.
 * Setup sets the session profile, and teardown resets it to MyProfile.EMPTY before closing the
 * database.
 */
package com.bellenor.controller.loaders.fetcher

import android.app.Application
import android.graphics.Color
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

/** A member's subgroup colours, as a plain member sees them: only the subgroups I am in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalMemberColorsFetcherTest {

    @Before
    fun open() {
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        // Profile id me links the session to membership m1 below.
        SessionManager.myProfile = MyProfile(Profile("me", "Ada", "Berg"))
    }

    @After
    fun close() {
        SessionManager.myProfile = MyProfile.EMPTY
        CoreDatabase.close()
    }

    @Test
    fun showsTheColoursOfMySubgroupsOnly() {
        // The roles array is empty, so the session profile holds no role in g1 and sees it as a
        // plain member.
        SaveGroupsProcess.saveGroup(JsonGroup.toEntity(JsonParser.parseString("""{"id":"g1","name":"Ski club","roles":[],
            "subGroups":[{"id":"s1","name":"Juniors","color":"#FF0000"},{"id":"s2","name":"Seniors","color":"#0000FF"}],
            "members":[{"id":"m1","firstName":"Ada","respondent":true,"profile":{"id":"me"},"subGroups":["s1"]},
                       {"id":"m2","firstName":"Bo","respondent":true,"subGroups":["s1","s2"]}]}"""))!!)

        // m2 is in s1 and s2, but only s1 is shared with me, so only its colour comes back, and
        // #FF0000 parses to Color.RED.
        assertEquals(listOf(Color.RED), LocalMemberColorsFetcher("m2").loadData())
    }
}
