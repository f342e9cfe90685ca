/*
 * Drives two screens through their real intents. The first test follows
 * ARChildEventsActivity.launch from a plain activity, builds the started screen from that intent
 * and taps a row. The second and third tests open MessageARNonSelectedPeopleFlow1Activity through
 * createIntent. With the last flag false, picking separate messages leads on to flow 2 with the
 * bulk flag set. With it true, the empty view is shown and the button is hidden.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.ListView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** An availability request's child events: the list opens each event's page; messaging the non-selected people picks the message kind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ARChildEventsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each row wraps a BellenorOverview with a fixed start time, so only the id and heading differ
     * between rows.
     */
    private fun event(id: String, heading: String) = UiBellenorListEntry.Item(
        BellenorOverview(id = id, type = BellenorType.EVENT, heading = heading, description = "", startTime = Instant.parse("2030-01-01T10:00:00Z")),
    )

    /**
     * Runtime.initialize runs on the Robolectric application before every test, ahead of any
     * activity being built.
     */
    @Before
    fun start() = Runtime.initialize(app)

    @Test
    fun tappedChildEventOpensItsPage() {
        // As the AR page's "view all" launches it.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARChildEventsActivity.launch(page, listOf(event("e1", "Match A"), event("e2", "Match B")))
        // The intent that launch started is read from the page's shadow and used to build the
        // activity, so its extras reach the screen in the same way that launch sends them.
        val activity = Robolectric.buildActivity(ARChildEventsActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        assertEquals(2, list.adapter.count)

        // Position 1 is the second row ("Match B", id "e2"), which is the id checked below.
        shadowOf(list).performItemClick(1)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BellenorPageActivity::class.java.name, next.component!!.className)
        assertEquals("e2", next.getStringExtra(BellenorPageActivity.EXTRA_BELLENOR_GID))
    }

    @Test
    fun separateMessagesGoOnToPickingThePeople() {
        val activity = Robolectric.buildActivity(MessageARNonSelectedPeopleFlow1Activity::class.java,
            MessageARNonSelectedPeopleFlow1Activity.createIntent(app, "ar1", false)).setup().get()
        // Idling runs the screen's posted work before its views are clicked or read.
        ShadowLooper.idleMainLooper()
        activity.requireViewById<View>(R.id.option_separate_message).performClick()
        activity.requireViewById<View>(R.id.efab_button).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MessageARNonSelectedPeopleFlow2Activity::class.java.name, next.component!!.className)
        // The gid is read here by the literal key "bellenor_gid", not by a constant.
        assertEquals("ar1", next.getStringExtra("bellenor_gid"))
        assertTrue(next.getBooleanExtra(MessageInviteesActivity.EXTRA_BULK_MESSAGE, false))
    }

    @Test
    fun withEveryoneSelectedThereIsNoOneToMessage() {
        val activity = Robolectric.buildActivity(MessageARNonSelectedPeopleFlow1Activity::class.java,
            MessageARNonSelectedPeopleFlow1Activity.createIntent(app, "ar1", true)).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.requireViewById<View>(R.id.empty_view).visibility == View.VISIBLE)
        // With no one to message, the button that continues the flow is GONE, not just disabled.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.efab_button).visibility)
    }
}
