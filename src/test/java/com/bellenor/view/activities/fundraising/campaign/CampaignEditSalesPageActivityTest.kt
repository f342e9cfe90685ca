/*
 * Opens the sales page editor for a new campaign, replaces its description and saves. It then
 * checks that the activity finished with RESULT_OK and that the campaign read back from the server
 * carries the new text. Setup is the same as in the thanks-email test: Runtime is initialised, the
 * SDK is started and a user is signed up before each test, and the SDK is stopped after.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.view.activities.forAMinute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Editing a campaign's sales page as the campaign page opens it: a new purpose text, saved, is the campaign's description on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignEditSalesPageActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        Unit
    }

    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun savedDescriptionReachesTheServer() {
        // The default campaign's description is "New boats", so finding "A trip to Oslo" on the
        // server can only come from this editor.
        val campaign = CampaignOnStandIn.create()
        val intent = CampaignEditSalesPageActivity.createIntent(RuntimeEnvironment.getApplication(), campaign)
        val activity = Robolectric.buildActivity(CampaignEditSalesPageActivity::class.java, intent).setup().get()
        // Runs queued main-thread work so the screen has settled before its description is
        // replaced.
        ShadowLooper.idleMainLooper()
        activity.requireViewById<EditText>(R.id.description_editor).setText("A trip to Oslo")
        ShadowLooper.idleMainLooper()

        activity.requireViewById<View>(R.id.efab_button).performClick()
        // Polls until the save finishes the activity, idling the looper and sleeping 50 ms between
        // checks.
        for (i in forAMinute()) {
            if (activity.isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // The campaign is read before the result code is asserted, but both assertions must pass.
        val onServer = CampaignOnStandIn.get(campaign.id)
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("A trip to Oslo", onServer.description)
    }
}
