package com.bellenor.compose.screens

import android.app.Application
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.IProfile
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RegisterBellenorAttendanceUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import com.bellenor.sdk.domain.usecase.series.CreateSeriesUseCase
import com.bellenor.view.activities.BellenorReminderActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.GroupsOnStandIn
import com.bellenor.view.activities.InviteBellenorFlowSelectGroupRecipientsActivity
import com.bellenor.view.activities.find
import com.bellenor.view.activities.fingerTap
import com.bellenor.view.activities.waitFor
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * An event's respondents as its page opens them on "not answered": each tab lists the respondents who answered so, and
 * the organiser's reminder button opens the reminder screen for the event; opened on attendance, late counts as attended.
 * The option icon on an invitee's row answers on their behalf and removes them from the event (of a series: from this and
 * the following events), which then leaves their own upcoming events. The screen is titled Recipients; its owner's + opens
 * the invite menu, whose Members invites another member of the group, who then stands in the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BellenorRecipientsDetailScreenTest {

    private lateinit var me: String
    private lateinit var kari: String
    private lateinit var kariAccount: GroupsOnStandIn.OtherPerson
    private lateinit var groupId: String
    private lateinit var event: Bellenor
    private lateinit var host: ComposeHostActivity
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        val group = GroupsOnStandIn.newAdminGroup()
        me = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray[0].asJsonObject["id"].asString
        groupId = group.id
        kariAccount = GroupsOnStandIn.OtherPerson("Kari", "Nordmann")
        kari = GroupsOnStandIn.addMember(group.id, "Kari", "Nordmann", kariAccount.email)
        kariAccount.call("PUT", "core/v1/groups/group-invitations/${group.id}", JsonObject())
        event = runBlocking(Dispatchers.IO) {
            val edited = EditableBellenor().apply {
                heading = "Training"
                groupId = group.id
                recipients = EditedBellenor.Recipients(memberIds = setOf(me, kari))
            }
            val event = CreateBellenorUseCase(edited.buildResult())().bellenor
            RespondToBellenorUseCase(EventRespondSource.EVENT_DETAIL, event.id, me, true)()
            event
        }
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        ScreenDriver.stopSignedIn()
    }

    @Test
    fun tabsListTheRespondentsByAnswerAndTheReminderGoesToTheEvent() {
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, BellenorResponseType.UNANSWERED))
        assertNotNull(screen.awaitText("Kari Nordmann"))
        assertNull(screen.text("Ada Berg"))
        assertNotNull(screen.awaitText(app.getString(R.string.event_not_answered) + " (1)"))

        screen.click(screen.tagged("com.bellenor.bellenor:id/button_reminder"))
        val reminder = shadowOf(host).nextStartedActivity
        assertEquals(BellenorReminderActivity::class.java.name, reminder.component!!.className)
        assertEquals(event.id, reminder.getStringExtra("bellenor_gid"))

        screen.click(screen.tagged("com.bellenor.bellenor:id/tab_0"))
        assertNotNull(screen.awaitText("Ada Berg"))
        assertNull(screen.text("Kari Nordmann"))
        assertNotNull(screen.awaitText(app.getString(R.string.event_attending) + " (1)"))
    }

    @Test
    fun attendanceViewCountsLateAsAttended() {
        runBlocking(Dispatchers.IO) { RegisterBellenorAttendanceUseCase(event.id, mapOf(me to AttendanceStatus.LATE, kari to AttendanceStatus.ABSENT))() }
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, attended = true))
        assertNotNull(screen.awaitText(app.getString(R.string.event_attended) + " (1)"))
        assertNotNull(screen.awaitText("Ada Berg"))
        assertNull(screen.text("Kari Nordmann"))

        screen.click(screen.tagged("com.bellenor.bellenor:id/tab_1"))
        assertNotNull(screen.awaitText(app.getString(R.string.event_not_attended) + " (1)"))
        assertNotNull(screen.awaitText("Kari Nordmann"))
        assertNull(screen.text("Ada Berg"))
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun optionIconAnswersForAnInviteeAndRemovesThem() {
        // The option menu's frames are left to the clock (settle moves it); Robolectric would run them at once without moving it.
        ShadowChoreographer.setPaused(true)
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, BellenorResponseType.UNANSWERED))
        screen.click(optionIcon(screen.awaitText("Kari Nordmann")))
        screen.click(screen.awaitText(app.getString(R.string.bellenor_respondent_option_answer_on_behalf)))
        fingerTap(dialogRow(app.getString(R.string.event_action_attend)))  // the list clicks its row once the clock moves on (until moves it)
        assertTrue(screen.until { kari in server(event.id).responses?.acceptedIds.orEmpty() })

        screen.click(screen.tagged("com.bellenor.bellenor:id/tab_0"))
        screen.click(optionIcon(screen.awaitText("Kari Nordmann")))
        screen.click(screen.awaitText(app.getString(R.string.profile_action_remove_from_event)))
        screen.click(screen.awaitText(app.getString(R.string.general_yes)))
        assertTrue(screen.until { screen.text("Kari Nordmann") == null })
        assertFalse(kari in server(event.id).recipients?.groupMembers.orEmpty())
        assertFalse(event.id in kariAccount.upcoming())
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun removingAnInviteeFromTheFollowingEventsOfASeries() {
        ShadowChoreographer.setPaused(true)  // as above
        val series = runBlocking(Dispatchers.IO) {
            val id = CreateSeriesUseCase(EditableSeries().apply { groupId = this@BellenorRecipientsDetailScreenTest.groupId; heading = "Weekly training"; respondentIds = setOf(me, kari) }.buildResult())().id
            SdkKoin.get<BellenorApi>().getSponds(100, false, groupId, null, null, null, null, null, null, false, false, false, false).filter { it.seriesId == id }
        }
        val second = series.single { it.seriesOrdinal == 1 }
        runBlocking(Dispatchers.IO) { RefreshBellenorUseCase(second.id)() }
        assertTrue(series.all { it.id in kariAccount.upcoming() })

        val screen = open(BellenorRoute.BellenorRecipientsDetail(second.id, BellenorResponseType.UNANSWERED))
        screen.click(optionIcon(screen.awaitText("Kari Nordmann")))
        screen.click(screen.awaitText(app.getString(R.string.profile_action_remove_from_event_more)))
        fingerTap(dialogRow(app.getString(R.string.event_series_option_all_occurrences)))
        screen.settle()  // the list clicks its row once the clock moves on
        screen.click(screen.awaitText(app.getString(R.string.general_yes)))
        val first = series.filter { it.seriesOrdinal == 0 }.map { it.id }
        waitFor { series.map { it.id }.filter { it in kariAccount.upcoming() } == first }
        assertEquals(first, series.map { it.id }.filter { it in kariAccount.upcoming() })
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun ownersPlusInvitesAMemberWhoThenStandsInTheList() {
        ShadowChoreographer.setPaused(true)  // as above
        val ola = GroupsOnStandIn.addMember(groupId, "Ola", "Nord")
        val screen = open(BellenorRoute.BellenorRecipientsDetail(event.id, BellenorResponseType.UNANSWERED))
        assertNotNull(screen.awaitText(app.getString(R.string.general_title_recipients)))
        screen.click(screen.tagged("com.bellenor.bellenor:id/invite"))
        screen.click(screen.awaitText(app.getString(R.string.general_title_members)))
        ShadowChoreographer.setPaused(false)  // the menu is closed; the invite screen's pager lays out its lists on frames

        val invite = Robolectric.buildActivity(InviteBellenorFlowSelectGroupRecipientsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var members: ListView? = null  // added once the group has loaded
        val olaRow = { members?.let { m -> (0 until (m.adapter?.count ?: 0)).firstOrNull { (m.getItemAtPosition(it) as? IProfile)?.displayName == "Ola Nord" } } }
        assertTrue(screen.until { members = find(invite.window.decorView, ListView::class.java); olaRow() != null })
        shadowOf(members).populateItems()
        shadowOf(members).performItemClick(olaRow()!!)
        val send = invite.requireViewById<View>(R.id.efab_button)
        assertTrue(screen.until { send.isEnabled })
        fingerTap(send)
        assertNotNull(screen.awaitText("Ola Nord"))
        assertTrue(ola in server(event.id).recipients?.groupMembers.orEmpty())
    }

    /** The option icon on a respondent's row. */
    private fun optionIcon(row: SemanticsNode): SemanticsNode =
        row.children.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "com.bellenor.bellenor:id/icon_option" }
            ?: row.children.firstNotNullOf { runCatching { optionIcon(it) }.getOrNull() }

    /** The row of the shown dialog's list that reads [text]. */
    private fun dialogRow(text: String): View {
        var row: View? = null
        waitFor {
            val list = (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { (it as? TextView)?.text?.toString() == text } }
            row != null
        }
        return row!!
    }

    private fun server(eventId: String): ApiBellenor = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(eventId, null, false) }

    /** Opens the screen as the event page does (ComposeHostActivity.start with the route). */
    private fun open(route: BellenorRoute): ScreenDriver {
        host = Robolectric.buildActivity(ComposeHostActivity::class.java, ComposeHostActivity.createIntent(app, route)).setup().get()
        return ScreenDriver(host).also { it.settle() }
    }
}
