package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Feedback as AppReviewActivity opens it: Send stays off for blank text, then posts the text and finishes OK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiveFeedbackActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        Unit
    }

    @After
    fun stop() {
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    @Test
    fun sendPostsTheFeedbackAndFinishes() {
        val app: Application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(GiveFeedbackActivity::class.java, Intent(app, GiveFeedbackActivity::class.java)).setup().get()
        val send = activity.requireViewById<View>(R.id.efab_button)
        // Whitespace only counts as blank for the Send button.
        activity.requireViewById<EditText>(R.id.feedback_editor).setText("   ")
        // Idling lets the text change reach the button's enabled state before it is read.
        ShadowLooper.idleMainLooper()
        assertFalse(send.isEnabled)

        activity.requireViewById<EditText>(R.id.feedback_editor).setText("  Great app  ")
        ShadowLooper.idleMainLooper()
        assertTrue(send.isEnabled)
        send.performClick()
        // The screen finishes only after its post completes, so the test polls for it.
        waitFor(100) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // Finishing with RESULT_OK tells the opening screen that the feedback was sent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
