/*
 * Checks that LocalGroupsInCommonFetcher returns the set of group gids where a profile is a member
 * or a member's guardian. It also checks that an optional Predicate over GroupSummary changes that
 * result. Members are saved one per group through SaveMemberProcess, with a guardian only when the
 * helper is given one.
 */
package com.bellenor.controller.loaders.fetcher

import android.app.Application
import com.bellenor.controller.business.processes.SaveMemberProcess
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.GroupSummary
import com.bellenor.utils.Predicate
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Groups in common with a profile: those where it is a member or a guardian; a filter keeps only summarised groups. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalGroupsInCommonFetcherTest {

    @Before
    fun open() = CoreDatabase.open(RuntimeEnvironment.getApplication(), null)

    @After
    fun close() = CoreDatabase.close()

    /**
     * With guardianProfile null the guardians array is written empty; otherwise it holds one
     * guardian with that profile id and id gu plus the member id.
     */
    private fun member(group: String, id: String, profile: String, guardianProfile: String? = null) =
        SaveMemberProcess.saveMember(group, JsonParser.parseString(
            """{"id":"$id","firstName":"A","profile":{"id":"$profile"},
               "guardians":[${guardianProfile?.let { """{"id":"gu$id","firstName":"B","profile":{"id":"$it"}}""" } ?: ""}]}"""))

    @Test
    fun findsGroupsByMembershipAndGuardianship() {
        member("g1", "m1", "p1")
        member("g2", "m2", "child", guardianProfile = "p1")
        member("g3", "m3", "p2")

        // g1 matches through p1's own membership and g2 through guardianship of the child; g3
        // involves only p2.
        assertEquals(setOf("g1", "g2"), LocalGroupsInCommonFetcher("p1").loadData())
        // Even a predicate that accepts every summary yields an empty set here, so groups saved
        // only through saveMember are dropped once a filter is given.
        assertEquals(emptySet<String>(), LocalGroupsInCommonFetcher("p1", object : Predicate<GroupSummary> {
            override fun apply(value: GroupSummary) = true
        }).loadData())
    }
}
