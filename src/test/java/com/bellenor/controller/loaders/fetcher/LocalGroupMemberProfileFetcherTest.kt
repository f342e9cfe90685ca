/*
 * Checks LocalGroupMemberProfileFetcher against data stored the way a group sync stores it.
 * JsonGroup.toEntity parses the group with its members, SaveGroupsProcess.saveGroup writes it, and
 * SaveGroupProfilesProcess.saveMemberProfiles then writes the profiles. Profile p1 is only a
 * guardian, of two children, while p2 has a membership of its own. The two lookups therefore cover
 * both shapes of result.
 */
package com.bellenor.controller.loaders.fetcher

import android.app.Application
import com.bellenor.controller.business.json.JsonGroup
import com.bellenor.controller.business.processes.SaveGroupProfilesProcess
import com.bellenor.controller.business.processes.SaveGroupsProcess
import com.bellenor.controller.loaders.key.GroupProfileKey
import com.bellenor.model.db.CoreDatabase
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A profile as the group shows it: its own membership's name, or, for a guardian only, the guardian's name on behalf of the children. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalGroupMemberProfileFetcherTest {

    @Before
    fun open() = CoreDatabase.open(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = CoreDatabase.close()

    @Test
    fun memberOrGuardianOnBehalfOfChildren() {
        // as a group sync stores them: the group with its members, then their profiles
        val guardian = """"guardians":[{"id":"gu1","firstName":"Ada","lastName":"Berg","profile":{"id":"p1","firstName":"Ada","lastName":"Berg"}}]"""
        val group = JsonGroup.toEntity(JsonParser.parseString("""{"id":"g1","name":"Ski club","members":[
            {"id":"m1","firstName":"Cy","lastName":"Ek",$guardian},
            {"id":"m2","firstName":"Ann","lastName":"Ek",${guardian.replace("gu1", "gu2")}},
            {"id":"m3","firstName":"Bo","lastName":"Lee","respondent":true,"profile":{"id":"p2","firstName":"Bo","lastName":"Lee"}}]}"""))!!
        SaveGroupsProcess.saveGroup(group)
        // Runs after saveGroup, in the same order the sync uses.
        SaveGroupProfilesProcess.saveMemberProfiles(group, null)

        val ada = LocalGroupMemberProfileFetcher(GroupProfileKey("g1", "p1")).loadData()!!
        // For a guardian only, memberName is the guardian's own name and behalfName joins the
        // children's names alphabetically. memberGid is null because p1 has no membership in g1.
        assertEquals(listOf("Ada Berg", "Ann Ek, Cy Ek", null), listOf(ada.memberName, ada.behalfName, ada.memberGid))
        val bo = LocalGroupMemberProfileFetcher(GroupProfileKey("g1", "p2")).loadData()!!
        // For a member, memberGid is the membership id m3 and behalfName is null.
        assertEquals(listOf("Bo Lee", null, "m3"), listOf(bo.memberName, bo.behalfName, bo.memberGid))
    }
}
