package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.di.SdkKoin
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Cancelling an event with a message to its invitees, as the event page opens the screen: the event is gone on the server. */
@RunWith(RobolectricTestRunner::class)
class CancelReasonActivityTest {

    @Before
    fun start() = SignedInOnStandIn.start()

    @After
    fun stop() = SignedInOnStandIn.stop()

    @Test
    fun cancelWithReasonDeletesTheEvent() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val intent = CancelReasonActivity.createIntentForBellenor(RuntimeEnvironment.getApplication(), event)
        val activity = Robolectric.buildActivity(CancelReasonActivity::class.java, intent).setup().get()

        activity.requireViewById<EditText>(R.id.cancel_reason_editor).setText("  Pitch is flooded ")
        activity.requireViewById<View>(R.id.efab_button).performClick()
        for (i in 0 until 200) {
            if (activity.isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val stillThere = runBlocking(Dispatchers.IO) { runCatching { SdkKoin.get<BellenorApi>().getBellenor(event.id, null, false) } }
        assertTrue("event still on the server", stillThere.isFailure)
    }
}
