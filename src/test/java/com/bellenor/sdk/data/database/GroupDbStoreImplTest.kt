/*
 * Robolectric tests of the group store that LegacyDatabaseImpl hands out, run against an in-memory
 * CoreDatabase opened before each test and closed after. group builds a full group snapshot with a
 * chosen number of memberships, where only the first can be mine. The tests save snapshots and
 * read them back as single overviews, as all overviews, and as memberships. Together they check
 * counting, that groups without my membership are left out, and that a second save replaces the
 * memberships instead of merging them.
 */
package com.bellenor.sdk.data.database

import android.app.Application
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupWithRelations
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The legacy group store (LegacyDatabaseImpl.groupDbStore) writes a group into CoreDatabase and reads its overview back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupDbStoreImplTest {

    /**
     * Created with the test instance, but it only touches CoreDatabase during the tests, after
     * open has run.
     */
    private val store = LegacyDatabaseImpl().groupDbStore()

    @Before
    fun open() = CoreDatabase.open(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = CoreDatabase.close()

    /**
     * Memberships get ids "<group>-m1" and so on, profiles p1 and up, and birth date "2000-01-01".
     * Only m1 is marked self and behalf, and only when self is true. All other relations are left
     * empty.
     */
    private fun group(id: String, self: Boolean, members: Int = 1) = DbGroupWithRelations(
        group = DbGroup(
            id, GroupType.ADULTS, OrganizationType.GROUP, "Group $id", null, null, null, "football", null, null,
            "NO", "p-contact", null, null, null, 0, 1000L, PrimaryContactType.EMAIL, EventVisibility.INVITEES,
            false, false, false, false, false, false, true,
        ),
        fieldsDef = DbMemberFieldsDef(id, emptyList(), DefaultMemberFieldsDef(), emptyList()),
        payoutAccounts = emptyList(),
        membershipRequests = emptyList(),
        memberships = (1..members).map { n ->
            DbMembership(
                "$id-m$n", id, "p$n", "First", "Last", null, null, null, 1000L, "2000-01-01", null, null, null,
                null, null, isSelf = self && n == 1, isBehalf = self && n == 1, isChild = false, isMember = true,
                isAdmin = false, isAdminPending = false, isPending = false, isContactInfoVisible = true,
                isDobVerified = false, isProcessingNeeded = false, hasClubMembershipCard = false,
            )
        },
        guardians = emptyList(),
        subgroups = emptyList(),
        roles = emptyList(),
        membershipRoleRelations = emptyList(),
        subgroupMembershipRelations = emptyList(),
    )

    @Test
    fun savedGroupReadsBackAsOverview() {
        // Two memberships, with m1 as mine.
        store.saveGroup(group("g1", self = true, members = 2))
        val overview = store.getGroupOverview("g1")!!
        assertEquals("Group g1", overview.name)
        assertTrue(overview.isMember)
        // Counts both memberships, not just mine.
        assertEquals(2, overview.allMembersCount)
        // Taken from my own membership, m1.
        assertEquals("2000-01-01", overview.myDateOfBirth)
        // An id that was never saved reads back as null rather than throwing.
        assertNull(store.getGroupOverview("g2"))
    }

    @Test
    fun allOverviewsLeaveOutGroupsWithoutMyMembership() {
        store.saveGroup(group("g1", self = true))
        // g2 is saved but holds no self membership, so it is left out of the list below.
        store.saveGroup(group("g2", self = false))
        assertEquals(listOf("g1"), store.getAllGroupOverviews().map { it.id })
    }

    @Test
    fun savingAgainDropsMembershipsMissingFromTheSnapshot() {
        // Saves three memberships, then a snapshot with only m1. Afterwards only g1-m1 may remain.
        store.saveGroup(group("g1", self = true, members = 3))
        store.saveGroup(group("g1", self = true, members = 1))
        assertEquals(listOf("g1-m1"), store.getMemberships("g1").map { it.id })
    }
}
