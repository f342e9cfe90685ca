/*
 * Runs the two-step event invitation and then checks the server. A second account is signed up
 * outside the app, added to the event's group, and answers the group invitation. The test clicks
 * the group's row in the first activity, builds the recipients activity from the intent that click
 * started, ticks the member and sends. awaitRows and listViews find and wait for the lists' rows
 * before each click.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.model.IProfile
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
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

/** Inviting one more member of the group to an event: pick the group, tick the member, invite; the member is a respondent on the server, and the event is among their upcoming ones. */
@RunWith(RobolectricTestRunner::class)
class InviteBellenorFlowSelectTopLevelGroupActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun pickedMemberIsInvited() {
        // The event and its group are created on IO before any screen opens. event.group must be
        // set, or the !! fails.
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val groupId = event.group!!.id
        val person = GroupsOnStandIn.OtherPerson("Ola", "Nord")
        val ola = GroupsOnStandIn.addMember(groupId, "Ola", "Nord", person.email)
        // The other account sends an empty-body PUT on the group's invitation as itself, before
        // the screens open.
        person.call("PUT", "core/v1/groups/group-invitations/$groupId", JsonObject())
        val groups = Robolectric.buildActivity(InviteBellenorFlowSelectTopLevelGroupActivity::class.java,
            InviteBellenorFlowSelectTopLevelGroupActivity.createIntent(RuntimeEnvironment.getApplication(), event)).setup().get()
        val groupList = groups.listView!!
        awaitRows(groupList) { (it as? UiGroupSummaryItem)?.groupId == groupId }
        // populateItems makes the ListView create its rows, so performItemClick has a row to
        // click. single() fails if no row, or more than one row, holds the group.
        shadowOf(groupList).populateItems()
        shadowOf(groupList).performItemClick((0 until groupList.adapter.count).single { (groupList.getItemAtPosition(it) as? UiGroupSummaryItem)?.groupId == groupId })

        // The group click only starts the next activity. Its recorded intent is checked by class
        // name and reused to build the recipients screen.
        val next = shadowOf(groups).nextStartedActivity
        assertEquals(InviteBellenorFlowSelectGroupRecipientsActivity::class.java.name, next.component!!.className)
        val recipients = Robolectric.buildActivity(InviteBellenorFlowSelectGroupRecipientsActivity::class.java, next).setup().get()
        // Searches the recipients screen's view tree and takes the first ListView found as the
        // member list.
        val members = listViews(recipients.window.decorView).first()
        awaitRows(members) { (it as? IProfile)?.displayName == "Ola Nord" }
        shadowOf(members).populateItems()
        shadowOf(members).performItemClick((0 until members.adapter.count).single { (members.getItemAtPosition(it) as? IProfile)?.displayName == "Ola Nord" })
        // Runs the work queued by the tick before the send button is pressed.
        ShadowLooper.idleMainLooper()
        recipients.requireViewById<View>(R.id.efab_button).performClick()
        // Waits for sending to finish the activity. The latest toast goes into the assertion
        // message to show why it did not finish.
        waitFor { recipients.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), recipients.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(recipients).resultCode)
        val respondents = runBlocking(Dispatchers.IO) {
            val events = SdkKoin.get<BellenorRepository>()
            // The event is refreshed before it is queried, so the respondents read are those after
            // the invitation.
            events.refreshBellenor(event.id)
            events.queryBellenor(event.id)!!.respondents.map { it.recipientId }
        }
        assertTrue("respondents: $respondents", ola in respondents)
        // the member's own upcoming events (their home's) list it
        assertTrue(event.id in person.upcoming())
    }

    private fun awaitRows(list: ListView, match: (Any?) -> Boolean) {
        // Waits until the adapter exists and at least one row satisfies match.
        waitFor(100) { list.adapter != null && (0 until list.adapter.count).any { match(list.getItemAtPosition(it)) } }
    }

    /**
     * Depth-first search over the view tree. It does not look inside a ListView it finds, so
     * nested lists are not returned.
     */
    private fun listViews(view: View): List<ListView> = when (view) {
        is ListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { listViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
