package com.bellenor.compose.screens

import android.app.Application
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RegisterBellenorAttendanceUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import com.bellenor.view.activities.BellenorReminderActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.GroupsOnStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An event's respondents as its page opens them on "not answered": each tab lists the respondents who answered so, and
 * the organiser's reminder button opens the reminder screen for the event; opened on attendance, late counts as attended.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BellenorRecipientsDetailScreenTest {

    private lateinit var me: String
    private lateinit var kari: String
    private lateinit var event: Bellenor
    private lateinit var host: ComposeHostActivity
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        val group = GroupsOnStandIn.newAdminGroup()
        me = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray[0].asJsonObject["id"].asString
        kari = GroupsOnStandIn.addMember(group.id, "Kari", "Nordmann")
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
    fun stop() = ScreenDriver.stopSignedIn()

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

    /** Opens the screen as the event page does (ComposeHostActivity.start with the route). */
    private fun open(route: BellenorRoute): ScreenDriver {
        host = Robolectric.buildActivity(ComposeHostActivity::class.java, ComposeHostActivity.createIntent(app, route)).setup().get()
        return ScreenDriver(host).also { it.settle() }
    }
}
