package com.bellenor.view.activities

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.config.Strings
import com.google.gson.JsonElement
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
import org.robolectric.annotation.Config

/** A match's player-of-the-match polls: an ended poll shows its winner; an ongoing one shows no winner yet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchPollsActivityTest {

    private val controller = SessionController()

    private fun call(method: String, path: String, json: String): JsonElement = runBlocking(Dispatchers.IO) {
        val b = if (method == "PUT") controller.httpPut("Test", path) else controller.httpPost("Test", path)
        HttpClient.call(b.body(JsonParser.parseString(json)).build()).json()
    }

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        SdkOnStandIn.start()
        // The day words the SDK's date formatter reads, as the app's start sets them.
        val app = RuntimeEnvironment.getApplication()
        SdkConfig().strings(Strings({ app.getString(R.string.general_today) }, { app.getString(R.string.general_yesterday) },
            { app.getString(R.string.general_tomorrow) }, { emptyList() }, { app.resources.getQuantityString(R.plurals.x_subgroups, it, it) }))
        SdkOnStandIn.signUp()
        Unit
    }

    @After
    fun stop() {
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    private fun poll(group: String, evt: String, question: String, expired: Boolean) = call("POST", "core/v1/posts",
        """{"type":"POLL","groupId":"$group","bellenorId":"$evt","title":"$question","poll":{"type":"SELECT_MEMBER","question":"$question",""" +
            """"bellenorId":"$evt","expired":$expired,"dueBy":"2030-01-01T12:00:00Z","options":[{"text":"Kari","entityId":"m1"},{"text":"Ola","entityId":"m2"}]}}""").asJsonObject

    @Test
    fun endedPollShowsItsWinner() {
        val group = call("POST", "core/v1/group", """{"name":"Lions"}""").asJsonObject["id"].asString
        val evt = call("POST", "core/v1/sponds", """{"heading":"Lions - Tigers","startTimestamp":"2030-01-01T10:00:00Z",""" +
            """"recipients":{"group":{"id":"$group"}},"matchInfo":{"teamName":"Lions","opponentName":"Tigers","type":"HOME"}}""").asJsonObject["id"].asString
        // The app keeps one spotlight per match: the one the server lists last, the ended poll's here.
        poll(group, evt, "Best defender", false)
        val ended = poll(group, evt, "Player of the match", true)
        val kari = ended["poll"].asJsonObject["options"].asJsonArray[0].asJsonObject["id"].asString
        call("PUT", "core/v1/posts/${ended["id"].asString}/poll/vote/$kari/m7", """{"value":true}""")

        val activity = Robolectric.buildActivity(MatchPollsActivity::class.java, MatchPollsActivity.createIntent(RuntimeEnvironment.getApplication(), evt)).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        fun row(i: Int): View? {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return list.findViewHolderForAdapterPosition(i)?.itemView
        }
        waitFor { list.adapter?.itemCount == 2 && row(0)?.findViewById<TextView>(R.id.winner_name)?.text?.isNotEmpty() == true }

        // Ended polls come first, though posted later.
        assertEquals("Player of the match", row(0)!!.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, row(0)!!.requireViewById<View>(R.id.winner_card).visibility)
        assertEquals("Kari", row(0)!!.requireViewById<TextView>(R.id.winner_name).text.toString())
        assertEquals(activity.getString(R.string.general_ongoing), row(1)!!.requireViewById<TextView>(R.id.label).text.toString())
        assertEquals(View.GONE, row(1)!!.requireViewById<View>(R.id.winner_card).visibility)
    }
}
