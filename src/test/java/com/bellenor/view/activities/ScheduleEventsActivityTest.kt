/*
 * Creates a rowing group for a signed-up user and opens ScheduleEventsActivity for it. The e-mail
 * field comes prefilled with an address ending in @example.org, and send is enabled. A domain
 * without a dot disables send, and an address padded with spaces is still sent. Sending shows a
 * dialog whose first option must be clicked before the screen finishes with RESULT_OK.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Getting the link to schedule a season of events by e-mail: my address is filled in, a wrong one can't be sent, the confirmed one is. */
@RunWith(RobolectricTestRunner::class)
class ScheduleEventsActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun linkIsSentToAValidAddress() {
        val group = runBlocking(Dispatchers.IO) {
            // createGroup runs on Dispatchers.IO, and its result's id is what the intent carries.
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
        }
        val intent = ScheduleEventsActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, null)
        val activity = Robolectric.buildActivity(ScheduleEventsActivity::class.java, intent).setup().get()
        val email = activity.requireViewById<EditText>(R.id.email_editor)
        val send = activity.requireViewById<View>(R.id.send_button)
        // Checking only the suffix keeps the test independent of the exact address
        // signUpInStartedApp created.
        assertTrue(email.text.endsWith("@example.org"))
        assertTrue(send.isEnabled)

        // "coach@example" has no dot after the @, and the test expects send to turn off for it.
        email.setText("coach@example")
        assertFalse(send.isEnabled)
        // Send is clicked with no enabled check, so the spaces around the address must not stop
        // the flow from finishing.
        email.setText(" coach@example.org ")
        send.performClick()
        // Idling lets the confirmation dialog show before ShadowDialog is asked for the latest
        // one.
        ShadowLooper.idleMainLooper()
        // The first child of the dialog's options group is the choice that confirms sending the
        // link.
        ShadowDialog.getLatestDialog().requireViewById<ViewGroup>(R.id.options).getChildAt(0).performClick()
        waitFor { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
