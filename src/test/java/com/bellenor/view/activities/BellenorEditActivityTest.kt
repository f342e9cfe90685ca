package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Editing an event's heading as the event page opens the editor: asked whether to notify, "save only" stores the new heading on the server. */
@RunWith(RobolectricTestRunner::class)
class BellenorEditActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun editedHeadingIsSaved() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val intent = BellenorEditActivity.createIntent(RuntimeEnvironment.getApplication(), event)
        val activity = Robolectric.buildActivity(BellenorEditActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        activity.requireViewById<EditText>(R.id.heading_editor).setText("Training moved indoors")
        activity.requireViewById<View>(R.id.efab_button).performClick()
        ShadowLooper.idleMainLooper()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(2, ask.listView.adapter.count)
        shadowOf(ask.listView).performItemClick(1)
        waitFor { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = runBlocking(Dispatchers.IO) { SdkKoin.get<BellenorApi>().getBellenor(event.id, null, false) }
        assertEquals("Training moved indoors", saved.heading)
    }
}
