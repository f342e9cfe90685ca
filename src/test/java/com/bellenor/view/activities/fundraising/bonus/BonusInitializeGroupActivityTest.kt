/*
 * Turns bonus on for a group through BonusInitializeGroupActivity under Robolectric and checks the
 * outcome on the server SdkOnStandIn runs, over HTTP rather than through the screen. Each test
 * builds the activity from createIntent with a group id, clicks the turn-on button, and then pumps
 * the main looper until the screen reacts or forAMinute runs out. The success test creates a real
 * group first. It expects bonus on, a started BonusGroupHistoryActivity carrying that id, and a
 * finishing screen. The refusal test passes an id that no group has and expects a toast with the
 * screen still open.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Application
import android.view.View
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.view.activities.forAMinute
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

/** Turning bonus on for a group as the group's bonus card opens it: the server has bonus on and the group's bonus history opens; a refusal leaves the screen open to try again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusInitializeGroupActivityTest {

    /**
     * Runtime and the database are set up before SdkOnStandIn starts and signs up, so later HTTP
     * calls go out as a signed-in user. The trailing Unit makes runBlocking return Unit, so the
     * method keeps the void shape JUnit requires.
     */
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
        // SdkOnStandIn is stopped before the database it was started after is closed.
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    /**
     * Bonus counts as on when the GET on the group's bonus resource succeeds and its body parses
     * as JSON. runCatching turns any exception from the call or the parse into false.
     */
    private fun bonusOnServer(group: String) = runBlocking(Dispatchers.IO) {
        runCatching { HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/group/$group/bonus").build()).json() }.isSuccess
    }

    @Test
    fun turnOnEnablesBonusAndOpensTheGroupHistory() {
        val group = runBlocking(Dispatchers.IO) {
            HttpClient.call(ServiceCore.controller.httpPost("Test", "core/v1/group").body(JsonParser.parseString("""{"name":"Team"}""")).build())
                .json().asJsonObject["id"].asString
        }
        val app: Application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(BonusInitializeGroupActivity::class.java, BonusInitializeGroupActivity.createIntent(app, group)).setup().get()
        assertTrue(!bonusOnServer(group))

        activity.requireViewById<View>(R.id.button_turn_on_bonus).performClick()
        // Each round runs the posted main-thread work and then sleeps 50 ms. The loop leaves early
        // once the activity is finishing, and the asserts below fail if it never did.
        for (i in forAMinute()) {
            if (activity.isFinishing) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // The latest toast goes into the failure message, so a rejected call shows its reason.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), bonusOnServer(group))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BonusGroupHistoryActivity::class.java.name, next.component?.className)
        assertEquals(group, next.getStringExtra("group_gid"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedTurnOnKeepsTheScreenOpen() {
        val app: Application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(BonusInitializeGroupActivity::class.java, BonusInitializeGroupActivity.createIntent(app, "no-such-group")).setup().get()
        val turnOn = activity.requireViewById<View>(R.id.button_turn_on_bonus)

        turnOn.performClick()
        // A refused turn-on gives no finish to wait on, so the loop waits for a toast instead.
        for (i in forAMinute()) {
            if (ShadowToast.getTextOfLatestToast() != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertTrue(ShadowToast.getTextOfLatestToast() != null)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The button is enabled again after the refusal, which is what lets the user try a second
        // time.
        assertTrue(!activity.isFinishing && turnOn.isEnabled)
    }
}
