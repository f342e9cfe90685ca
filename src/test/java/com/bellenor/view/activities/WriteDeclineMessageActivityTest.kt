/*
 * Each test signs up in a started app, builds an event on the server, and only then opens the
 * decline screen for one respondent's recipientId. The first test declines as myself: blank text
 * keeps send disabled, and after sending, the event is refreshed and my respondent carries the
 * trimmed message. The second makes me guardian of the member Liv through my profile's e-mail and
 * creates an event for both of us. It declines for Liv and reads the locally stored respondents.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.bellenor.sdk.domain.usecase.group.AddGuardianUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Declining an event with a message: a blank message can't be sent; a written one declines me on the server with it, and
 * one written for my ward (a member I am the guardian of) is kept on the ward's row, not on mine.
 */
@RunWith(RobolectricTestRunner::class)
class WriteDeclineMessageActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    /**
     * JUnit runs this after every test, so the started app never carries into the next one.
     */
    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun declineWithMessageIsSaved() {
        // runBlocking on Dispatchers.IO runs the server calls on an IO thread and waits for the
        // event.
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Match") }
        // single fails unless exactly one respondent is me.
        val me = event.respondents.single { it.isSelf }
        // The recipientId decides whose answer the decline becomes.
        val intent = WriteDeclineMessageActivity.createIntent(RuntimeEnvironment.getApplication(), event, me.recipientId)
        val activity = Robolectric.buildActivity(WriteDeclineMessageActivity::class.java, intent).setup().get()
        val editor = activity.requireViewById<EditText>(R.id.message_editor)
        val send = activity.requireViewById<View>(R.id.efab_button)

        editor.setText("   ")
        // Idling lets the text-change handling run before the button's state is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(send.isEnabled)
        // Sent with its spaces, so the assertions below prove that the message is stored trimmed.
        editor.setText("  Ill this week ")
        ShadowLooper.idleMainLooper()
        send.performClick()
        // Waits up to a minute for the send to finish the screen.
        waitFor { activity.isFinishing }

        // The latest toast text shows up in the failure message, to explain a screen that did not
        // close.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val answered = runBlocking(Dispatchers.IO) {
            val events = SdkKoin.get<BellenorRepository>()
            // Refreshing before the query means the assertions check the server's record, not only
            // the local one.
            events.refreshBellenor(event.id)
            events.queryBellenor(event.id)!!.respondents.single { it.isSelf }
        }
        assertTrue(answered.isDeclined)
        assertEquals("Ill this week", answered.declineMessage)
    }

    @Test
    fun declineWithMessageForMyWardIsKeptOnTheWardsRow() {
        val group = GroupsOnStandIn.newAdminGroup()
        val myMemberId = runBlocking(Dispatchers.IO) { SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id }
        val liv = GroupsOnStandIn.addMember(group.id, "Liv", "Berg")
        val event = runBlocking(Dispatchers.IO) {
            // My profile's e-mail makes me the guardian of Liv.
            AddGuardianUseCase(group.id, liv, EditedGuardian(null, "Ada", "Berg", null, SessionManager.myProfile.email))()
            val edited = EditableBellenor().apply {
                heading = "Cup"
                groupId = group.id
                // Both my member and Liv are recipients, so the event has two respondent rows.
                recipients = EditedBellenor.Recipients(memberIds = setOf(myMemberId, liv))
            }
            CreateBellenorUseCase(edited.buildResult())().bellenor
        }
        // Liv's member id serves as the recipientId, so the decline is Liv's answer.
        val intent = WriteDeclineMessageActivity.createIntent(RuntimeEnvironment.getApplication(), event, liv)
        val activity = Robolectric.buildActivity(WriteDeclineMessageActivity::class.java, intent).setup().get()
        activity.requireViewById<EditText>(R.id.message_editor).setText("Liv is ill")
        ShadowLooper.idleMainLooper()
        fingerTap(activity.requireViewById(R.id.efab_button))
        waitFor { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        // As saved after the call, not refreshed from the server.
        val respondents = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorRepository>().queryBellenor(event.id)!!.respondents }
        // The message is on Liv's row, and my own row has none.
        assertEquals("Liv is ill", respondents.single { it.recipientId == liv }.declineMessage)
        assertNull(respondents.single { it.isSelf }.declineMessage)
    }
}
