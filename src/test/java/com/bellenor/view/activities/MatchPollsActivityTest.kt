/*
 * Checks the match polls screen against server data, sending raw requests through call().
 * endedPollShowsItsWinner creates a group, a home match and two polls, votes in the ended poll,
 * then lays out MatchPollsActivity's list by hand to read its rows.
 * newPollOfTheMatchPlayersIsPublished builds the match through CreateBellenorUseCase and has a
 * second member accept it. It then walks the create button, SelectMatchPlayerActivity and
 * PollPostEditActivity, building each from the intent the previous one started. Finally it reads
 * the posts back from the server and taps the listed card to check that it opens PostPageActivity
 * for that post.
 */
package com.bellenor.view.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.google.gson.JsonElement
import com.google.gson.JsonParser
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

/**
 * A match's player-of-the-match polls: an ended poll shows its winner; an ongoing one shows no winner yet; a new poll made from
 * the page's create button with the match's players as options is published for the match, listed on the polls screen, and
 * its card there opens the poll.
 */
@RunWith(RobolectricTestRunner::class)
class MatchPollsActivityTest {

    /**
     * One controller builds every raw request in this class; HttpClient sends them.
     */
    private val controller = SessionController()

    /**
     * Sends the JSON body with PUT when method is exactly "PUT" and with POST for any other value,
     * blocking on the IO dispatcher until the parsed response returns.
     */
    private fun call(method: String, path: String, json: String): JsonElement = runBlocking(Dispatchers.IO) {
        val b = if (method == "PUT") controller.httpPut("Test", path) else controller.httpPost("Test", path)
        HttpClient.call(b.body(JsonParser.parseString(json)).build()).json()
    }

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    /**
     * Posts a SELECT_MEMBER poll on the match with two fixed options and the given expired flag;
     * the question also serves as the post title, and the returned post object carries the
     * options' ids.
     */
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
        // The vote path takes the id the server gave Kari's option, not the entityId sent in the
        // request, so it is read from the created post.
        val kari = ended["poll"].asJsonObject["options"].asJsonArray[0].asJsonObject["id"].asString
        call("PUT", "core/v1/posts/${ended["id"].asString}/poll/vote/$kari/m7", """{"value":true}""")

        val activity = Robolectric.buildActivity(MatchPollsActivity::class.java, MatchPollsActivity.createIntent(RuntimeEnvironment.getApplication(), evt)).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // Each lookup measures and lays out the list at a fixed 1080 by 4000 pixels so its holders
        // get bound; without that, findViewHolderForAdapterPosition can return null.
        fun row(i: Int): View? {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return list.findViewHolderForAdapterPosition(i)?.itemView
        }
        // Waits for both polls and for the first row's winner name to be filled, since the winner
        // text can come after the rows.
        waitFor { list.adapter?.itemCount == 2 && row(0)?.findViewById<TextView>(R.id.winner_name)?.text?.isNotEmpty() == true }

        // Ended polls come first, though posted later.
        assertEquals("Player of the match", row(0)!!.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, row(0)!!.requireViewById<View>(R.id.winner_card).visibility)
        assertEquals("Kari", row(0)!!.requireViewById<TextView>(R.id.winner_name).text.toString())
        // The second row is the ongoing poll: its label reads the ongoing string and its winner
        // card is gone.
        assertEquals(activity.getString(R.string.general_ongoing), row(1)!!.requireViewById<TextView>(R.id.label).text.toString())
        assertEquals(View.GONE, row(1)!!.requireViewById<View>(R.id.winner_card).visibility)
    }

    @Test
    fun newPollOfTheMatchPlayersIsPublished() {
        // The group gets a second member, Bo, through the repository, so the picker later lists
        // two players: Ada Berg and Bo Lund.
        val group = PostJobsOnStandIn.group("Lions")
        val bo = runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().addMembership(group.id, EditableMembership().apply {
                isMember = true; firstName = "Bo"; lastName = "Lund"; email = "bo@example.org"
            }.buildResult()).id
        }
        // The match as the event editor creates it (so the app holds it, as when its page opens the polls).
        val evt = runBlocking(Dispatchers.IO) {
            // Every member id of the group, read from the API, becomes a recipient of the match.
            val members = SdkKoin.get<GroupApi>().getGroup(group.id).members!!.map { it.id }.toSet()
            CreateBellenorUseCase(EditableBellenor().apply {
                heading = "Lions - Tigers"
                groupId = group.id
                recipients = EditedBellenor.Recipients(memberIds = members)
                matchInfo = MatchInfo(MatchType.HOME, "Lions", "Tigers")
            }.buildResult())().bellenor.id
        }
        // Bo accepts the match through a raw PUT of his response.
        call("PUT", "core/v1/sponds/$evt/responses/$bo", """{"accepted":true}""")

        val polls = Robolectric.buildActivity(MatchPollsActivity::class.java, MatchPollsActivity.createIntent(RuntimeEnvironment.getApplication(), evt)).setup().get()
        val create = polls.requireViewById<View>(R.id.efab_button)
        // The create button shows only after the screen has loaded, so the test waits for it
        // before asserting and clicking.
        waitFor { create.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, create.visibility)
        create.performClick()
        val pick = Robolectric.buildActivity(SelectMatchPlayerActivity::class.java, shadowOf(polls).nextStartedActivity).setup().get()
        val list = pick.requireViewById<RecyclerView>(R.id.recycler_view)
        fun players(): List<View> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            // Only children with a primary_name view count as players, so any other rows in the
            // list are left out.
            return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.primary_name) != null }
        }
        waitFor { players().size == 2 }
        // Clicking both rows selects both players, so both become poll options.
        players().forEach { it.performClick() }
        pick.requireViewById<View>(R.id.efab_button).performClick()
        // The picker starts the editor for a result, so its intent comes from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val editor = Robolectric.buildActivity(PollPostEditActivity::class.java, shadowOf(pick).nextStartedActivityForResult.intent).setup().get()
        assertFalse(editor.isFinishing)
        editor.requireViewById<EditText>(R.id.question_editor).setText("Player of the match")
        editor.requireViewById<View>(R.id.efab_button).performClick()
        // The server is read only after the editor has finished, so the published post is expected
        // to be there.
        waitFor { editor.isFinishing }

        assertTrue(editor.isFinishing)
        val post = runBlocking(Dispatchers.IO) {
            HttpClient.call(controller.httpGet("Test", "core/v1/posts").build()).json()
        }.asJsonArray.map { it.asJsonObject }.single { it["bellenorId"]?.asString == evt }
        val poll = post["poll"].asJsonObject
        assertEquals("SELECT_MEMBER", poll["type"].asString)
        assertEquals("Player of the match", poll["question"].asString)
        // The option texts are the selected members' full names, in this order.
        assertEquals(listOf("Ada Berg", "Bo Lund"), poll["options"].asJsonArray.map { it.asJsonObject["text"].asString })

        val listed = polls.requireViewById<RecyclerView>(R.id.recycler_view)
        // The polls screen left open behind the picker and the editor must list the new poll on
        // its own, as exactly one card.
        waitFor { listed.adapter?.itemCount == 1 }
        listed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        listed.layout(0, 0, 1080, 4000)
        val card = listed.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.view_poll)
        // performClick would still fire on a card of zero height, so its height is checked first.
        assertTrue("the card has room to be tapped", card.height > 0)
        card.performClick()
        val opened = shadowOf(polls).nextStartedActivity
        assertEquals(PostPageActivity::class.java.name, opened.component!!.className)
        // The card opens the post page keyed by the post's id in the post_gid extra.
        assertEquals(post["id"].asString, opened.getStringExtra("post_gid"))
    }
}
