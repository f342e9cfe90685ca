/*
 * Tests the cancel screen in two ways, on an app signed up fresh per test. An event made in a new
 * group is cancelled with a padded message, and the server must then mark it cancelled with the
 * message trimmed. A series is made in a new group and cancelled quietly from one of its events,
 * and the server must then keep only the earlier events, checked by their ordinals. Both tests tap
 * the action button, wait for the screen to finish, and check that it closed with OK before
 * reading the server.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.series.CreateSeriesUseCase
import com.bellenor.sdk.di.SdkKoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Cancelling as the event page opens the screen: one event with a message to its invitees is gone on the server; a series
 * cancelled quietly from one of its events loses that event and the later ones, the earlier ones stay.
 */
@RunWith(RobolectricTestRunner::class)
class CancelReasonActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun cancelWithReasonCancelsTheEvent() {
        // Made on Dispatchers.IO, so no network work runs on the test's main thread.
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val intent = CancelReasonActivity.createIntentForBellenor(RuntimeEnvironment.getApplication(), event)
        val activity = Robolectric.buildActivity(CancelReasonActivity::class.java, intent).setup().get()

        // Spaces on both sides of the message let the last check prove it is trimmed.
        activity.requireViewById<EditText>(R.id.cancel_reason_editor).setText("  Pitch is flooded ")
        activity.requireViewById<View>(R.id.efab_button).performClick()
        waitFor { activity.isFinishing }

        // If the screen never finishes, the failure message shows the latest toast.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val cancelled = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(event.id, null, false) }
        assertTrue(cancelled.cancelled)
        // The reason is saved without its surrounding spaces.
        assertEquals("Pitch is flooded", cancelled.cancelledReason)
    }

    @Test
    fun quietSeriesCancelKeepsTheEarlierEvents() {
        val (groupId, seriesId) = runBlocking(Dispatchers.IO) {
            // The group's creator is its only member, as the single() call on the next line
            // requires. That member is the series' only respondent.
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
            val memberId = SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id
            val series = EditableSeries().apply { this.groupId = group.id; heading = "Weekly training"; respondentIds = setOf(memberId) }
            group.id to CreateSeriesUseCase(series.buildResult())().id
        }
        // The series is cancelled from its event at ordinal 3. So ordinals 0, 1 and 2 should be
        // left, as the final assertion expects.
        val intent = CancelReasonActivity.createIntentForSeries(RuntimeEnvironment.getApplication(), seriesId, 3)
        val activity = Robolectric.buildActivity(CancelReasonActivity::class.java, intent).setup().get()

        // Choosing to cancel without a notice hides the reason field, so the action button is
        // tapped with no text entered.
        activity.requireViewById<View>(R.id.option_cancel_without_notification).performClick()
        assertFalse(activity.requireViewById<View>(R.id.cancel_reason_editor).isShown)
        activity.requireViewById<View>(R.id.efab_button).performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val left = runBlocking(Dispatchers.IO) {
            // Fetches the group's events from the server after the cancel.
            SdkKoin.get<BellenorApi>().getSponds(100, false, groupId, null, null, null, null, null, null, false, false, false, false)
        }
        // The ordinals are sorted so the check ignores the order the server returns them in, and
        // it also fails if any ordinal is missing or repeated.
        assertEquals(listOf(0, 1, 2), left.map { it.seriesOrdinal }.sortedBy { it })
    }
}
