package com.bellenor.compose.screens

import android.app.Application
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import com.bellenor.view.activities.BellenorReminderActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.GroupsOnStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * the organiser's reminder button opens the reminder screen for the event.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BellenorRecipientsDetailScreenTest {

    @After
    fun stop() = ScreenDriver.stopSignedIn()

    @Test
    fun tabsListTheRespondentsByAnswerAndTheReminderGoesToTheEvent() {
        ScreenDriver.signUpInStartedApp()
        val group = GroupsOnStandIn.newAdminGroup()
        val me = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray[0].asJsonObject["id"].asString
        val kari = GroupsOnStandIn.addMember(group.id, "Kari", "Nordmann")
        val event = runBlocking(Dispatchers.IO) {
            val edited = EditableBellenor().apply {
                heading = "Training"
                groupId = group.id
                recipients = EditedBellenor.Recipients(memberIds = setOf(me, kari))
            }
            val event = CreateBellenorUseCase(edited.buildResult())().bellenor
            RespondToBellenorUseCase(EventRespondSource.EVENT_DETAIL, event.id, me, true)()
            event
        }
        val app: Application = RuntimeEnvironment.getApplication()
        val route = BellenorRoute.BellenorRecipientsDetail(event.id, BellenorResponseType.UNANSWERED)
        val host = Robolectric.buildActivity(ComposeHostActivity::class.java, ComposeHostActivity.createIntent(app, route)).setup().get()
        val screen = ScreenDriver(host)
        screen.settle()
        assertNotNull(screen.text("Kari Nordmann"))
        assertNull(screen.text("Ada Berg"))
        assertNotNull(screen.text(app.getString(R.string.event_not_answered) + " (1)"))

        screen.click(screen.tagged("com.bellenor.bellenor:id/button_reminder"))
        val reminder = shadowOf(host).nextStartedActivity
        assertEquals(BellenorReminderActivity::class.java.name, reminder.component!!.className)
        assertEquals(event.id, reminder.getStringExtra("bellenor_gid"))

        screen.click(screen.tagged("com.bellenor.bellenor:id/tab_0"))
        assertNotNull(screen.text("Ada Berg"))
        assertNull(screen.text("Kari Nordmann"))
        assertNotNull(screen.text(app.getString(R.string.event_attending) + " (1)"))
    }
}
