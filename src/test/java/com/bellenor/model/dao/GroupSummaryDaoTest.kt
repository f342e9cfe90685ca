/*
 * Robolectric test of the group summary's permission checks over an in-memory CoreDatabase. Groups
 * are saved from JSON through SaveGroupsProcess, with my profile set to "me" so the summary can
 * find my membership. The summary's permissions combine the roles my membership holds with the
 * group's member-wide permissions. Role ids are only looked up within the same group.
 */
package com.bellenor.model.dao

import android.app.Application
import com.bellenor.controller.business.json.JsonGroup
import com.bellenor.controller.business.processes.SaveGroupsProcess
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.domain.model.group.GroupPermission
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

/** What I may do in a group: the permissions of my roles plus what the group grants every member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupSummaryDaoTest {

    @Before
    fun open() {
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SessionManager.myProfile = MyProfile(Profile("me", "Ada", "Berg"))
    }

    @After
    fun close() {
        SessionManager.myProfile = MyProfile.EMPTY
        CoreDatabase.close()
    }

    @Test
    fun myPermissionsComeFromMyRolesAndTheMemberRole() {
        SaveGroupsProcess.saveGroup(JsonGroup.toEntity(JsonParser.parseString("""{"id":"g1","name":"Ski club",
            "roles":[{"id":"r1","name":"Owner","permissions":["settings"]},{"id":"r2","name":"Coach","permissions":["events","members"]}],
            "memberPermissions":["posts"],
            "members":[{"id":"m1","firstName":"Ada","respondent":true,"profile":{"id":"me"},"roles":["r2"]}]}"""))!!)

        val summary = DaoManager.groupSummaryDao.get("g1")!!
        val permissions = listOf(GroupPermission.MANAGE_EVENTS, GroupPermission.MANAGE_MEMBERS, GroupPermission.PUBLISH_POSTS,
            GroupPermission.MANAGE_POSTS, GroupPermission.MANAGE_SETTINGS).map { summary.hasPermission(it) }
        // Worked result: events and members come from r2, publishing posts from the member
        // permission, and neither managing posts nor settings is granted.
        assertEquals(listOf(true, true, true, false, false), permissions)
        assertEquals(true, summary.isAdmin)
    }

    @Test
    fun aRoleIdInAnotherGroupLendsNoPermissions() {
        SaveGroupsProcess.saveGroup(JsonGroup.toEntity(JsonParser.parseString("""{"id":"g1","name":"Ski club",
            "roles":[{"id":"r1","name":"Coach","permissions":["events"]}],
            "members":[{"id":"m1","firstName":"Ada","respondent":true,"profile":{"id":"me"},"roles":["r1"]}]}"""))!!)
        // g2 reuses the id r1 with an extra "members" permission and has no members, so only a
        // lookup that ignored the group could lend it to me.
        SaveGroupsProcess.saveGroup(JsonGroup.toEntity(JsonParser.parseString("""{"id":"g2","name":"Chess club",
            "roles":[{"id":"r1","name":"Coach","permissions":["events","members"]}]}"""))!!)

        val summary = DaoManager.groupSummaryDao.get("g1")!!
        // Only g1's r1 counts: events is allowed and members is not.
        assertEquals(listOf(true, false),
            listOf(GroupPermission.MANAGE_EVENTS, GroupPermission.MANAGE_MEMBERS).map { summary.hasPermission(it) })
    }
}
