/*
 * Drives the event editor under Robolectric, once on an existing event and once at the end of the
 * create flow. Each test builds its activity from an intent, types a heading, taps the floating
 * button and waits for the editor to finish, then reads the server copy or opens the screen the
 * editor started.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.repository.GroupRepository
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Editing an event's heading as the event page opens the editor: asked whether to notify, "save only" stores the new heading on the server.
 * An event created for two subgroups closes the editor and opens its page, which names the subgroups.
 */
@RunWith(RobolectricTestRunner::class)
class BellenorEditActivityTest {

    @Before
    fun start() {
        // Runs before each test, so the SDK calls the tests make happen after this sign-up.
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun editedHeadingIsSaved() {
        // newEventInNewGroup is a suspend function, so it runs inside runBlocking on the IO
        // dispatcher, which blocks the test thread until the event exists.
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val intent = BellenorEditActivity.createIntent(RuntimeEnvironment.getApplication(), event)
        val activity = Robolectric.buildActivity(BellenorEditActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        activity.requireViewById<EditText>(R.id.heading_editor).setText("Training moved indoors")
        activity.requireViewById<View>(R.id.efab_button).performClick()
        ShadowLooper.idleMainLooper()
        // Saving an existing event shows a list dialog, and exactly two entries are expected in
        // it; index 1 below picks the second.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(2, ask.listView.adapter.count)
        shadowOf(ask.listView).performItemClick(1)
        // waitFor polls until the save finishes the activity; the assertion after it repeats the
        // check with the latest toast in its message, so a failed save shows that text.
        waitFor { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Read back through BellenorApi, so the heading is checked on the server's copy rather
        // than in the editor.
        val saved = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(event.id, null, false) }
        assertEquals("Training moved indoors", saved.heading)
    }

    @Test
    fun eventForTwoSubgroupsIsCreatedAndOpens() {
        val group = GroupsOnStandIn.newAdminGroup()
        val subgroups = runBlocking(Dispatchers.IO) {
            // Two subgroups are created in order, with 1 and 2 from i + 1 as the second argument;
            // only their ids are kept.
            listOf("Juniors", "Seniors").mapIndexed { i, name -> SdkKoin.get<GroupRepository>().createSubgroup(group.id, NewSubgroup(name, i + 1)).id }
        }
        val intent = CreateEventFlowSelectGroupRecipientsActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, ArrayList(subgroups), BellenorType.EVENT)
        val recipients = Robolectric.buildActivity(CreateEventFlowSelectGroupRecipientsActivity::class.java, intent).setup().get()
        fingerTap(recipients.requireViewById(R.id.efab_button))
        // The recipients screen starts the editor, so the editor is built from that started intent
        // and gets exactly what the recipients screen put in it.
        val editor = Robolectric.buildActivity(BellenorEditActivity::class.java, shadowOf(recipients).nextStartedActivity).setup().get()
        editor.requireViewById<EditText>(R.id.heading_editor).setText("Joint training")
        fingerTap(editor.requireViewById(R.id.efab_button))
        waitFor { editor.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), editor.isFinishing)
        val page = Robolectric.buildActivity(BellenorPageActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        // Counts only matching views that are shown, so a hidden view with the joined names does
        // not pass.
        fun shown() = ArrayList<View>().also { page.window.decorView.findViewsWithText(it, "Juniors, Seniors", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
        waitFor { shown() }
        assertTrue(shown())
    }
}
