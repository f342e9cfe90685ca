/*
 * Checks that declining an assigned task with a reason reaches the server. The setup initializes
 * the app runtime against the Robolectric application, then starts SdkOnStandIn and signs up. The
 * test creates a group and an event over HTTP, with the event holding one assigned open task. It
 * then opens the decline screen for that task, types a padded reason and taps the action button.
 * It polls until the activity finishes, then checks the result code and reads the event back to
 * find the trimmed reason on the task's first decline.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.SdkOnStandIn
import com.google.gson.JsonParser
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

/** Declining a task with a reason sends the trimmed reason to the server and closes with OK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BellenorTaskDeclineReasonActivityTest {

    /**
     * One SessionController builds every request in the test: the two creating POSTs and the final
     * GET.
     */
    private val controller = SessionController()

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        // runBlocking returns the lambda's last value, so ending on Unit gives start() a Unit
        // result, which is the void signature JUnit expects of a @Before method.
        Unit
    }

    /**
     * Runs after every test, so each test starts SdkOnStandIn afresh and no state carries over
     * between tests.
     */
    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun declineSendsTheReasonAndCloses() {
        // Sends the JSON body to the path and returns the "id" string from the object that comes
        // back. It fails if the reply has no such field.
        fun post(path: String, json: String) =
            runBlocking { HttpClient.call(controller.httpPost("Test", path).body(JsonParser.parseString(json)).build()).json() }.asJsonObject["id"].asString
        // The saved event needs its group (the stand-in makes an empty one otherwise).
        val group = post("core/v1/group", """{"name":"Team"}""")
        // The event names the new group in its recipients and carries one ASSIGNED open task whose
        // id "t1" is fixed here, so the intent below can name it.
        val evt = post("core/v1/sponds", """{"heading":"Match","startTimestamp":"2030-01-01T10:00:00Z","recipients":{"group":{"id":"$group"}},""" +
            """"tasks":{"openTasks":[{"id":"t1","name":"Drive","type":"ASSIGNED"}]}}""")
        // "t1" must match the task id given in the event body above.
        val intent = BellenorTaskDeclineReasonActivity.createIntent(RuntimeEnvironment.getApplication(), evt, "t1", "m1")
        val activity = Robolectric.buildActivity(BellenorTaskDeclineReasonActivity::class.java, intent).setup().get()

        // The reason has spaces on both sides so the last assertion can prove they are trimmed
        // before sending.
        activity.findViewById<EditText>(R.id.reason_editor).setText("  Ill  ")
        activity.findViewById<View>(R.id.efab_button).performClick()
        // Polls until the screen finishes. Each pass runs the main looper's pending work, then
        // sleeps 50 ms so background work can move on. The loop stops early as soon as isFinishing
        // turns true.
        for (i in forAMinute()) {
            if (activity.isFinishing) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reads the event back from the server rather than from the screen, so the check covers
        // what was actually saved.
        val task = runBlocking { HttpClient.call(controller.httpGet("Test", "core/v1/sponds/$evt").build()).json() }
            .asJsonObject["tasks"].asJsonObject["openTasks"].asJsonArray[0].asJsonObject
        // "  Ill  " typed in must arrive as "Ill" in the message of the first decline on the task.
        assertEquals("Ill", task["declined"].asJsonArray[0].asJsonObject["message"].asString)
    }
}
