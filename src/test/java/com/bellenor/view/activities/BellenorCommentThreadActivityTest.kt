/*
 * Tests the comment thread and comment edit screens for a signed-up account, using raw API calls
 * to set up data and check the server. call() builds a GET or POST through a SessionController,
 * adds a JSON body when one is given and returns the parsed JSON object. @Before creates a group,
 * an event for it and a root comment. It keeps their ids in evt and root for both tests, and
 * @After stops the SDK and closes the database.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.google.gson.JsonObject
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

/** An event's comments: a reply sent in a root comment's thread lands under it; an edited comment keeps the new text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BellenorCommentThreadActivityTest {

    /**
     * One controller builds every request in this class.
     */
    private val controller = SessionController()
    private lateinit var evt: String
    private lateinit var root: String

    /**
     * Any method other than GET is sent as a POST; the json string, when given, is parsed and set
     * as the request body.
     */
    private fun call(method: String, path: String, json: String? = null): JsonObject = runBlocking(Dispatchers.IO) {
        val b = if (method == "GET") controller.httpGet("Test", path) else controller.httpPost("Test", path)
        HttpClient.call((if (json == null) b else b.body(JsonParser.parseString(json))).build()).json().asJsonObject
    }

    @Before
    fun start() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        // The composer bar draws emoji through EmojiCompat, which the app's start-up provider initialises.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.bellenor.bellenor.androidx-startup")
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        SdkOnStandIn.start()
        // The account is signed up before any call below creates data.
        runBlocking(Dispatchers.IO) { SdkOnStandIn.signUp() }
        val group = call("POST", "core/v1/group", """{"name":"Team"}""")["id"].asString
        evt = call("POST", "core/v1/sponds", """{"heading":"Match","startTimestamp":"2030-01-01T10:00:00Z","recipients":{"group":{"id":"$group"}}}""")["id"].asString
        root = call("POST", "core/v1/sponds/$evt/comments", """{"text":"Who drives?"}""")["id"].asString
    }

    @After
    fun stop() {
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    @Test
    fun replySentInTheThreadLandsUnderTheRootComment() {
        val intent = BellenorCommentThreadActivity.createIntent(RuntimeEnvironment.getApplication(), evt, root, false)
        val activity = Robolectric.buildActivity(BellenorCommentThreadActivity::class.java, intent).setup().get()
        // Waits until the composer bar is visible before the send button is measured and used.
        waitFor { activity.commentComposerBar.visibility == View.VISIBLE }

        val send = activity.requireViewById<View>(R.id.button_send)
        // A send button of zero width or height would be laid out but impossible to tap.
        assertTrue("the send button has room to be tapped", send.width > 0 && send.height > 0)
        activity.requireViewById<EditText>(R.id.edit_text).setText("I can")
        send.performClick()
        // Reads the root comment from the server on each call; its children array holds the
        // replies.
        val replies = { call("GET", "core/v1/sponds/$evt/comments/$root")["children"].asJsonArray }
        // Polls the server until at least one reply shows up.
        waitFor { replies().size() > 0 }

        assertEquals("I can", replies()[0].asJsonObject["text"].asString)
    }

    @Test
    fun editedCommentKeepsTheNewTextOnTheServer() {
        // The comment as the thread screen loaded it, which its comment menu hands to the edit screen.
        val thread = Robolectric.buildActivity(BellenorCommentThreadActivity::class.java,
            BellenorCommentThreadActivity.createIntent(RuntimeEnvironment.getApplication(), evt, root, false)).setup().get()
        // Waits until the thread screen holds its root comment, which is then passed to the edit
        // screen as it is.
        waitFor { thread.rootComment != null }
        val comment = thread.rootComment!!
        val intent = EditBellenorCommentActivity.createIntent(RuntimeEnvironment.getApplication(), comment, null, evt)
        val activity = Robolectric.buildActivity(EditBellenorCommentActivity::class.java, intent).setup().get()

        activity.requireViewById<EditText>(R.id.text_editor).setText("Who drives on Sunday?")
        activity.requireViewById<View>(R.id.efab_button).performClick()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The new text is read back from the server, not from the screen.
        assertEquals("Who drives on Sunday?", call("GET", "core/v1/sponds/$evt/comments/$root")["text"].asString)
    }
}
