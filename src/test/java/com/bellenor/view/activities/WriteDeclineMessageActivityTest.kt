package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Declining an event with a message: a blank message can't be sent; a written one declines me on the server with it. */
@RunWith(RobolectricTestRunner::class)
class WriteDeclineMessageActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun declineWithMessageIsSaved() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Match") }
        val me = event.respondents.single { it.isSelf }
        val intent = WriteDeclineMessageActivity.createIntent(RuntimeEnvironment.getApplication(), event, me.recipientId)
        val activity = Robolectric.buildActivity(WriteDeclineMessageActivity::class.java, intent).setup().get()
        val editor = activity.requireViewById<EditText>(R.id.message_editor)
        val send = activity.requireViewById<View>(R.id.efab_button)

        editor.setText("   ")
        ShadowLooper.idleMainLooper()
        assertFalse(send.isEnabled)
        editor.setText("  Ill this week ")
        ShadowLooper.idleMainLooper()
        send.performClick()
        waitFor { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val answered = runBlocking(Dispatchers.IO) {
            val events = SdkKoin.get<BellenorRepository>()
            events.refreshBellenor(event.id)
            events.queryBellenor(event.id)!!.respondents.single { it.isSelf }
        }
        assertTrue(answered.isDeclined)
        assertEquals("Ill this week", answered.declineMessage)
    }
}
