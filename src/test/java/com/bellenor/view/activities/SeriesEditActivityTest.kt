package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.model.pojo.TimeInAdvance
import com.bellenor.sdk.data.database.dao.BellenorDao
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.data.network.api.SeriesApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.series.CreateSeriesUseCase
import com.bellenor.view.widgets.PreferenceView
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Creating a recurring event for a member of my group's subgroup, as the create-series flow opens the editor: the series' events are on
 * the server, with its settings (comments off; the invitation time and answer deadline before each event's start; the subgroup, named);
 * an invitation time already passed when the series is made is none (sent at once);
 * editing it from its second event, as that event's page opens the editor, shows the series' named hosts, and moves that event and the
 * later ones to a new series with the change (a new heading, host and invitation time), and leaves the first one in the old series as it
 * was, on the server and in the app's own database.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesEditActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun savedSeriesMakesItsEvents() {
        val (groupId, memberId) = runBlocking(Dispatchers.IO) {
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
            group.id to SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id
        }
        val juniors = runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().createSubgroup(groupId, NewSubgroup("Juniors", 1)).id }
        val intent = SeriesEditActivity.createCreateIntent(RuntimeEnvironment.getApplication(), groupId, arrayListOf(juniors), arrayListOf(memberId))
        val activity = Robolectric.buildActivity(SeriesEditActivity::class.java, intent).setup().get()
        val save = activity.requireViewById<View>(R.id.efab_button)
        waitFor { save.isEnabled }

        activity.requireViewById<EditText>(R.id.heading_editor).setText("Weekly training")
        activity.eventCommentsDisabled = true  // the Comments row's "Off"
        activity.onEventStartTimeChanged(activity.eventStartTimestamp + 7 * 86_400_000L)  // the date picker's result: a week later
        activity.onEventDeadlineChanged(PickTimeInAdvanceActivity.createIntent(activity, TimeInAdvance(1, 23, 55)))  // the deadline picker's result
        save.performClick()
        waitFor { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val events = runBlocking(Dispatchers.IO) {
            SdkKoin.get<BellenorApi>().getSponds(100, false, groupId, null, null, null, null, null, null, false, false, false, false)
        }
        assertTrue("events: " + events.size, events.size > 1)
        assertTrue(events.all { it.heading == "Weekly training" && it.seriesId != null && it.commentsDisabled })
        assertEquals(1, events.map { it.seriesId }.toSet().size)
        assertTrue(events.all { it.recipients?.group?.subGroups?.map { s -> s.name } == listOf("Juniors") })
        // each event's invitation time and answer deadline: the series' offsets (seconds) before its own start
        val series = runBlocking(Dispatchers.IO) { SdkKoin.get<SeriesApi>().getSeries(events.first().seriesId!!) }
        assertTrue(events.all { it.inviteTime == it.startTimestamp - series.inviteOffset.seconds && it.rsvpDate == it.startTimestamp - series.rsvpOffset.seconds })
    }

    @Test
    fun editFromTheSecondEventSplitsTheSeriesThere() {
        val groupId = GroupsOnStandIn.newAdminGroup("Rowers").id
        // hosted by two other members, named
        val (kari, ola) = listOf("Kari" to "Nor", "Ola" to "Dahl").map { (first, last) ->
            val person = GroupsOnStandIn.OtherPerson(first, last)
            GroupsOnStandIn.addMember(groupId, first, last, person.email)
            person.call("PUT", "core/v1/groups/group-invitations/$groupId", null)
            person.call("GET", "core/v1/profile", null).asJsonObject["id"].asString
        }
        runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().refreshGroup(groupId)
            val members = SdkKoin.get<GroupApi>().getGroup(groupId).members!!.map { it.id }.toSet()
            CreateSeriesUseCase(EditableSeries().apply { this.groupId = groupId; heading = "Weekly training"; respondentIds = members; hostProfileIds = setOf(kari, ola); inviteOffset = 3 * 86_400 }.buildResult())()
        }
        fun events() = runBlocking(Dispatchers.IO) {
            SdkKoin.get<BellenorApi>().getSponds(100, false, groupId, null, null, null, null, null, null, false, false, false, false)
        }.sortedBy { it.startTimestamp }
        val (first, second) = events()
        // three days before the first event, which starts within the hour, has passed: its invitation went out at once
        assertNull(first.inviteTime)
        val intent = SeriesEditActivity.createEditIntent(RuntimeEnvironment.getApplication(), second.seriesId!!, second.seriesOrdinal!!, second.startTimestamp.toEpochMilliseconds(), true)
        val activity = Robolectric.buildActivity(SeriesEditActivity::class.java, intent).setup().get()
        val heading = activity.requireViewById<EditText>(R.id.heading_editor)
        val hosts = activity.requireViewById<PreferenceView>(R.id.hosts).requireViewById<TextView>(R.id.summary)
        waitFor { heading.text.toString() == "Weekly training" && hosts.text.toString() == "Kari Nor, Ola Dahl" }
        assertEquals("Kari Nor, Ola Dahl", hosts.text.toString())
        heading.setText("Evening training")
        activity.onEventHostsChanged(setOf(ola))  // the host picker's result
        activity.onEventSendTimeChanged(PickTimeInAdvanceActivity.createIntent(activity, TimeInAdvance(1, 9, 0)))  // the send-time picker's result
        activity.requireViewById<View>(R.id.efab_button).performClick()
        var notify: ListView? = null
        waitFor { notify = (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.takeIf { it.adapter?.count == 2 }; notify != null }
        assertNotNull("no save dialog; latest: " + ShadowDialog.getLatestDialog() + ", heading: " + heading.text + ", toast: " + ShadowToast.getTextOfLatestToast(), notify)
        notify!!.let { it.performItemClick(it.adapter.getView(1, null, it), 1, 1) }  // save without notifying
        waitFor { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        val after = events()
        assertEquals(listOf("Weekly training", first.seriesId), after.first().let { listOf(it.heading, it.seriesId) })
        val later = after.drop(1)
        assertTrue(later.all { it.heading == "Evening training" && it.seriesId != first.seriesId && it.owners!!.map { o -> o.id } == listOf(ola) })
        assertEquals(listOf(kari, ola), after.first().owners!!.map { it.id })
        assertEquals(1, later.map { it.seriesId }.toSet().size)
        // the moved events' invitation times: the new series' offset before each one's start
        val offset = runBlocking(Dispatchers.IO) { SdkKoin.get<SeriesApi>().getSeries(later.first().seriesId!!) }.inviteOffset
        assertTrue(later.all { it.inviteTime == it.startTimestamp - offset.seconds })
        // the old series now ends with the first event, the last one it keeps
        assertEquals(first.startTimestamp, runBlocking(Dispatchers.IO) { SdkKoin.get<SeriesApi>().getSeries(first.seriesId!!) }.lastStart)
        // the app's own rows, which the home lists: the first event kept with its heading and series, the later ones in the new series
        fun local() = runBlocking(Dispatchers.IO) { after.map { SdkKoin.get<BellenorDao>().getBellenorById(it.id)?.let { e -> listOf(e.heading, e.seriesId) } } }
        waitFor { local().drop(1) == later.map { listOf("Evening training", it.seriesId) } }
        assertEquals(after.map { listOf(it.heading, it.seriesId) }, local())
    }
}
