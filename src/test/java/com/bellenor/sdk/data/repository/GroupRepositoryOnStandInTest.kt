/*
 * Starts the SDK on SdkOnStandIn and signs up before each test, then works through GroupRepository
 * from SdkKoin. GroupApi is called directly wherever a test needs server state the repository has
 * not seen. Each test creates its own group through newGroup. The sign-up test refreshes before
 * every observation. The sync test checks both the fetched name and the dirty mark in
 * GroupDbStore.
 */
package com.bellenor.sdk.data.repository

import android.app.Application
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupChange
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.sync.SyncDirtyGroupsTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Group jobs through GroupRepository against the backend stand-in: a subgroup favourite, a sign-up request, a dirty-group sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupRepositoryOnStandInTest {

    /**
     * lateinit, because the repository can only be resolved once start has begun Koin.
     */
    private lateinit var groups: GroupRepository

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        // Because an assignment is the last statement, runBlocking returns Unit, which a @Before
        // method needs.
        groups = SdkKoin.get()
    }

    @After
    fun stop() = SdkOnStandIn.stop()

    /**
     * Each call creates a new adults group named Rowers on the server.
     */
    private suspend fun newGroup() = groups.createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))

    @Test
    fun subgroupFavoriteIsAddedAndRemoved() = runBlocking(Dispatchers.IO) {
        val group = newGroup()
        val subgroup = groups.createSubgroup(group.id, NewSubgroup("Juniors", 0xff0000))
        // A favourite is keyed by the group id and the subgroup id together.
        groups.addFavorite(group.id, subgroup.id)
        assertTrue(groups.isFavorite(group.id, subgroup.id))
        groups.deleteFavorite(group.id, subgroup.id)
        assertFalse(groups.isFavorite(group.id, subgroup.id))
    }

    @Test
    fun cancelledSignupRequestLeavesMyRequests() = runBlocking(Dispatchers.IO) {
        // The sign-up code comes from GroupApi's group response, and !! fails the test if the
        // server sends none.
        val code = SdkKoin.get<GroupApi>().getGroup(newGroup().id).signupCode!!
        // The signed-up user asks to join with a profile that gives only a first and a last name.
        val signup = groups.signupGroup(code, GroupSignupRequest(profile = GroupSignupRequest.Profile("Ola", "Nord")))
        // refreshGroupSignups runs before each observation, so the observed list reflects the
        // server after the request and again after the cancel.
        groups.refreshGroupSignups()
        assertEquals(listOf(signup.id), groups.observeGroupSignups().first().map { it.id })
        groups.cancelGroupSignup(code, signup.id)
        groups.refreshGroupSignups()
        // After the cancel the refreshed list has to be empty, not merely missing signup.id.
        assertEquals(emptyList<String>(), groups.observeGroupSignups().first().map { it.id })
    }

    @Test
    fun dirtyGroupSyncFetchesTheGroupAndClearsItsMark() = runBlocking(Dispatchers.IO) {
        val group = newGroup()
        SdkKoin.get<GroupApi>().changeGroup(group.id, GroupChange(name = "Scullers"))  // changed on the server only
        // The mark is set after the server-side rename, so SyncDirtyGroupsTask has this group to
        // fetch.
        groups.markGroupAsDirty(group.id)
        // The task is invoked as a function and runs to completion before the assertions.
        SdkKoin.get<SyncDirtyGroupsTask>()()
        assertEquals("Scullers", groups.queryGroupName(group.id))
        // A successful sync is expected to clear the group's dirty mark in GroupDbStore.
        assertFalse(SdkKoin.get<GroupDbStore>().isGroupDirty(group.id))
    }
}
