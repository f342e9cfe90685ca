/*
 * Creates a group and a recurring series whose only respondent is the creator. It adds a second
 * account as a member and has that account answer the group invitation. It then opens
 * InviteSeriesRespondentsActivity from ordinal 2, ticks the member and sends. Afterwards it
 * fetches the group's events from the API and checks which ordinals carry the member. It also
 * checks that the member's own upcoming list holds exactly those events.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.model.IProfile
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.group.AddMembershipUseCase
import com.bellenor.sdk.domain.usecase.series.CreateSeriesUseCase
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Inviting one more member to a recurring event from its third event on: that event and the later ones get the member, the first two don't;
 * the member's own upcoming events (their home's) are those.
 */
@RunWith(RobolectricTestRunner::class)
class InviteSeriesRespondentsActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun memberIsInvitedFromTheOrdinalOn() {
        val group = runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
        }
        // A new group's only member is its creator, so single() yields the signed-in account's
        // membership id. single() fails if any other member is present.
        val me = runBlocking(Dispatchers.IO) { SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id }
        val person = GroupsOnStandIn.OtherPerson("Ola", "Nord")
        val (seriesId, ola) = runBlocking(Dispatchers.IO) {
            // With only the creator as respondent, the new member can reach an event only through
            // the invitation below.
            val series = EditableSeries().apply { groupId = group.id; heading = "Weekly training"; respondentIds = setOf(me) }
            // Destructures into the series id and the new membership's id. Both are created in one
            // IO block.
            CreateSeriesUseCase(series.buildResult())().id to
                AddMembershipUseCase(group.id, EditableMembership().apply { firstName = "Ola"; lastName = "Nord"; email = person.email }.buildResult())().membership.id
        }
        person.call("PUT", "core/v1/groups/group-invitations/${group.id}", JsonObject())
        // Passes ordinal 2, which the assertions below treat as the third event, counting ordinals
        // from 0.
        val intent = InviteSeriesRespondentsActivity.createIntent(RuntimeEnvironment.getApplication(), seriesId, 2, group.id, null, arrayListOf(me), true)
        val activity = Robolectric.buildActivity(InviteSeriesRespondentsActivity::class.java, intent).setup().get()
        val members = listViews(activity.window.decorView).first()
        waitFor(100) { members.adapter != null && (0 until members.adapter.count).any { (members.getItemAtPosition(it) as? IProfile)?.displayName == "Ola Nord" } }
        shadowOf(members).populateItems()
        shadowOf(members).performItemClick((0 until members.adapter.count).single { (members.getItemAtPosition(it) as? IProfile)?.displayName == "Ola Nord" })
        ShadowLooper.idleMainLooper()
        activity.requireViewById<View>(R.id.efab_button).performClick()
        waitFor { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val events = runBlocking(Dispatchers.IO) {
            // Fetches up to 100 of the group's events. Every other filter argument is null or
            // false.
            SdkKoin.get<BellenorApi>().getSponds(100, false, group.id, null, null, null, null, null, null, false, false, false, false)
        }
        // Four or more events guarantee ordinals 0 and 1 without the member, plus at least
        // ordinals 2 and 3 with the member.
        assertTrue("events: " + events.size, events.size > 3)
        val withOla = events.filter { ola in it.recipients?.groupMembers.orEmpty() }.map { it.seriesOrdinal!! }
        // Expects ordinals 2 through size − 1. For example, with 5 events the member must be on
        // exactly [2, 3, 4].
        assertEquals((2 until events.size).toList(), withOla.sorted())
        val upcoming = person.upcoming()
        // Compared by ordinal, the member's upcoming events must be exactly the events that carry
        // the member.
        assertEquals(withOla.sorted(), events.filter { it.id in upcoming }.map { it.seriesOrdinal!! }.sorted())
    }

    /**
     * Depth-first search for ListViews. It does not look inside one it finds.
     */
    private fun listViews(view: View): List<ListView> = when (view) {
        is ListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { listViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
