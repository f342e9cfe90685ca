/*
 * Checks that the thanks-email screen saves what the user writes. Before each test the SDK is
 * started and a fresh user is signed up. The test then creates a campaign whose thanks email
 * already names a header, opens the screen for it and waits for the header list to fill. It types
 * a title and a message and presses Save. The save is checked twice: through the activity's result
 * code, and by reading the campaign back from the server.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.view.activities.forAMinute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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

/**
 * The thank-you e-mail to a campaign's buyers: the header picker offers the campaign's header images after the chosen one, and the
 * title and message written and saved are the campaign's e-mail on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignCustomiseThanksEmailActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        // The order matters. Runtime is initialised first, then the SDK is started, then a user is
        // signed up. Campaigns created later in the test are posted through that signed-in SDK.
        Runtime.initialize(RuntimeEnvironment.getApplication())
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        // The explicit Unit makes runBlocking return Unit, so this @Before method has the void
        // signature that JUnit requires.
        Unit
    }

    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun savedEmailReachesTheServer() {
        // The header URL gives the picker a chosen header. Title and message start empty, so the
        // final assertion can only pass if the save wrote them.
        val campaign = CampaignOnStandIn.create(mapOf("thanksEmail" to Json.parseToJsonElement(
            """{"headerUrl":"https://example.org/thanks.png","groupName":"Rowers","title":"","message":""}""")))
        val intent = CampaignCustomiseThanksEmailActivity.createIntent(RuntimeEnvironment.getApplication(), campaign)
        val activity = Robolectric.buildActivity(CampaignCustomiseThanksEmailActivity::class.java, intent).setup().get()
        val headers = activity.requireViewById<RecyclerView>(R.id.header_images_cards)
        // Header images arrive after setup. The loop polls up to 200 times at 50 ms (about 10
        // seconds), idling the main looper each time, until more than one header is listed.
        for (i in 0 until 200) {
            if ((headers.adapter?.itemCount ?: 0) > 1) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("the chosen header and the campaign's two", 3, headers.adapter?.itemCount)
        activity.requireViewById<EditText>(R.id.title_editor).setText("Thank you!")
        activity.requireViewById<EditText>(R.id.message_editor).setText("We reached our goal.")
        // Runs queued main-thread work so the text set in both editors is in place before Save is
        // pressed.
        ShadowLooper.idleMainLooper()

        activity.requireViewById<View>(R.id.efab_button).performClick()
        // The activity finishes only after Save completes. The loop checks isFinishing on each
        // step that forAMinute yields, idling the looper and sleeping 50 ms between checks.
        for (i in forAMinute()) {
            if (activity.isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // The latest toast goes into the failure message, so a failed save shows what the screen
        // reported.
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reading the campaign back proves the server, not just the screen, holds the new title
        // and message. If thanksEmail is missing, the !! throws.
        val email = CampaignOnStandIn.get(campaign.id).thanksEmail!!
        assertEquals("Thank you!" to "We reached our goal.", email.title to email.message)
    }
}
