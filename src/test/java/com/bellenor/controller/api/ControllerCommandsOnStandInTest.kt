/*
 * Drives ChatApi, PostApi, GroupApi, BellenorApi and SeriesApi on one SessionController against
 * the backend that SdkOnStandIn starts. Each test then checks what landed in the local tables and,
 * for actions that are also sent, what the server now returns. Callback-style calls are wrapped
 * with asCoroutine and run through onMain, which turns the Robolectric main looper so that answers
 * posted there can arrive. Reads of the SDK's tables go through db to stay off the main thread.
 * Every test starts with a new signed-up user and one server group, whose id is kept in group.
 */
package com.bellenor.controller.api

import android.app.Application
import android.os.Looper
import com.bellenor.Runtime
import com.bellenor.controller.CompletionListener
import com.bellenor.controller.business.CompatAsyncCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.chat.ChatDaos
import com.bellenor.controller.business.processes.SavePostsProcess
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.engine.HttpClient
import com.bellenor.controller.results.SendChatMessageResult
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Poll
import com.bellenor.model.entities.PollBehalfOf
import com.bellenor.model.entities.PollOption
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao
import com.bellenor.sdk.data.database.dao.SeriesDao
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.session.Me
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A user's chat, post, group, event and series actions through the controller's facades (one SessionController), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ControllerCommandsOnStandInTest {

    /**
     * The facades are built once per test instance and share this controller, so they all use its
     * executor and scope.
     */
    private val controller = SessionController()
    private val chat = ChatApi(controller, null)
    private val posts = PostApi(controller, null)
    /**
     * Set in start from the server's reply; it is lateinit because the id only exists once the
     * backend is up.
     */
    private lateinit var group: String

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        // Each test gets its own group named Team, and chats, posts, events and series are
        // attached to its id.
        group = post("core/v1/group", """{"name":"Team"}""")["id"].asString
    }

    @After
    fun stop() {
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    private fun post(path: String, json: String) = runBlocking {
        // Returns the reply as an object, so this helper only suits paths whose reply is a JSON
        // object.
        HttpClient.call(controller.httpPost("Test", path).body(JsonParser.parseString(json)).build()).json().asJsonObject
    }

    /**
     * GET counterpart of post, used to read the server's view after an action.
     */
    private fun get(path: String) = runBlocking { HttpClient.call(controller.httpGet("Test", path).build()).json() }

    /** Runs a facade call whose answer comes on the main thread (UiCompletionCallback), idling the main looper until it does. */
    private fun <T> onMain(block: suspend () -> T): T {
        // The block runs on IO while the test's own thread keeps idling the main looper. Running
        // the block on this thread would stall the very looper that must deliver its answer.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // Waits at most 60 s, checking every 10 ms, and fails with "no answer" after that.
        val end = System.currentTimeMillis() + 60_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < end) { "no answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The deferred is already complete here, so await returns at once or rethrows the block's
        // exception, which commentOnAPostTheServerDoesNotKnowFailsWithItsError relies on.
        return runBlocking { result.await() }
    }

    /** Reads the SDK's tables off the main thread, as Room asks. */
    private fun <T> db(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** A post made on the server, then fetched into the SDK's tables as the post screen does. */
    private fun storedPost(json: String): String {
        val id = post("core/v1/posts", json)["id"].asString
        // retrievePost pulls the new post into the SDK's tables, which the later reads of
        // comments, reactions and poll options need.
        runBlocking(Dispatchers.IO) { posts.retrievePost(id) }
        return id
    }

    private fun sendTo(profile: String, text: String): SendChatMessageResult = onMain {
        // let { null } makes the lambda yield null instead of send's return value; the sent
        // message arrives only through cb.
        chat.asCoroutine { cb -> chat.createImmediateChatSender(group, listOf(profile), cb).text(text, null).send().let { null } }
    }

    @Test
    fun sentMessageIsStoredInItsNewThreadWhichIsThenMutedAndArchived() {
        // The message opens a new thread, so the thread gid is taken from the sent message.
        val sent = sendTo("friend", "Hi there").message
        val thread = sent.threadGid
        // The message is found by its thread gid and its msgNum.
        assertEquals("Hi there", db { ChatDaos.messageDao.getMessage(thread, sent.msgNum, 0)?.text })
        // The new thread must be linked to the test group as its community.
        assertEquals(group, db { ChatDaos.threadDao.getThread(thread)?.community?.id })

        // Mute answers through a callback, while archive suspends directly. Both must finish
        // before the row is read, and both flags must hold on the same row.
        onMain { chat.asCoroutine<Void> { cb -> chat.muteChat(thread, true, cb) } }
        onMain { chat.archiveChats(listOf(thread)) }
        val row = db { ChatDaos.threadDao.getThread(thread)!! }
        assertTrue(row.isMuted && row.isArchived)
    }

    @Test
    fun postCommentIsStoredUnderItsPost() {
        val id = storedPost("""{"type":"PLAIN","groupId":"$group","title":"Training","body":"Bring water"}""")
        // The returned comment's postGid must point back at its post, and the local table must
        // list the comment under it.
        val comment = onMain { posts.asCoroutine { cb -> posts.createPostComment(id, group, "I'll be there", null, null, null, cb) } }

        assertEquals(listOf("I'll be there"), db { SavePostsProcess.postDao.getPostComments(id).map { it.text } })
        assertEquals(id, comment?.postGid)
    }

    @Test
    fun deletedCommentGoesFromItsPost() {
        val id = storedPost("""{"type":"PLAIN","groupId":"$group","title":"Training"}""")
        val comment = onMain { posts.asCoroutine { cb -> posts.createPostComment(id, group, "Oops", null, null, null, cb) } }!!
        // Deletion is checked both in the local table and in the server's copy of the post.
        runBlocking(Dispatchers.IO) { posts.deletePostComment(comment.gid) }

        assertEquals(emptyList<Any>(), db { SavePostsProcess.postDao.getPostComments(id) })
        assertEquals(0, get("core/v1/posts/$id").asJsonObject["comments"].asJsonArray.size())
    }

    @Test
    fun reactionOnAPostIsStoredWithIt() {
        val id = storedPost("""{"type":"PLAIN","groupId":"$group","title":"Cup final"}""")
        // The reaction is stored under the emoji as a map keyed by profile, and only Me.profileId
        // must appear there.
        onMain { posts.asCoroutine<Void?> { cb -> posts.changePostReaction(id, "👍", cb) } }

        assertEquals(setOf(Me.profileId), db { SavePostsProcess.postDao.getPostById(id)?.reactions?.get("👍")?.keys })
    }

    @Test
    fun pollVoteIsSentAndTheAnsweredPollStored() {
        val id = storedPost("""{"type":"POLL","groupId":"$group","title":"Day?","poll":{"type":"TEXT","question":"Day?","dueBy":"2027-01-01T12:00:00Z","options":[{"text":"Mon"},{"text":"Tue"}]}}""")
        // Option ids are assigned by the server, so Tue's id is looked up from the stored post.
        val tuesday = db { SavePostsProcess.postDao.getPollOptions(id).first { it.text == "Tue" }.id }
        onMain { posts.asCoroutine<Void?> { cb -> posts.votePoll(id, "m1", tuesday, true, cb) } }

        val votes = db { SavePostsProcess.postDao.getPollOptionVotes(id) }
        // The vote must be stored as exactly one pair: option Tue with membership m1.
        assertEquals(listOf(tuesday to "m1"), votes.map { it.optionId to it.membershipId })
    }

    @Test
    fun optionTappedAfterABlankVoteReplacesTheBlankVote() {
        val id = storedPost("""{"type":"POLL","groupId":"$group","title":"Day?","poll":{"type":"TEXT","question":"Day?","dueBy":"2027-01-01T12:00:00Z","options":[{"text":"Mon"},{"text":"Tue"}]}}""")
        val monday = db { SavePostsProcess.postDao.getPollOptions(id).first { it.text == "Mon" }.id }
        // The Poll is built by hand, not loaded: Monday is its only option, m1 its only voter, and
        // m1 has already cast a blank vote.
        val voter = PollBehalfOf().apply { setMembershipGid("m1") }
        val poll = Poll().apply { gid = id; setOptions(arrayListOf(PollOption().apply { gid = monday })); setBehalfOfs(arrayListOf(voter)); addBlankVote(voter) }
        // togglePollVote acts on this Poll object, and the assertion reads its state back from the
        // same object.
        onMain { posts.asCoroutine<Void?> { cb -> posts.togglePollVote(poll, monday, "m1", cb).let { null } } }

        // Tapping Monday must clear m1's blank vote and set the option vote.
        assertEquals(false to true, poll.isBlankVotedBy("m1") to poll.isOptionVotedBy("m1"))
    }

    @Test
    fun commentOnAPostTheServerDoesNotKnowFailsWithItsError() {
        val error = runCatching {
            // onMain rethrows the callback's failure, so the BellenorException escapes into
            // runCatching carrying the server's 404.
            onMain { posts.asCoroutine { cb -> posts.createPostComment("no-such-post", group, "Hi", null, null, null, cb) } }
        }.exceptionOrNull() as BellenorException
        assertEquals(404, error.bellenorError.code)
    }

    @Test
    fun createdGroupIsStoredAndCompletesWithoutError() {
        // Filled in by the listener, because the new group's gid is only known once creation
        // completes.
        var gid = ""
        val error = onMain {
            // suspendCoroutine resumes when onCompleted fires, with the error or null, while
            // onMain keeps the looper turning so the listener can run.
            suspendCoroutine<BellenorError?> { done ->
                GroupApi(controller, null).createGroup(Group().apply { name = "Ski club" }, null, null, object : GroupApi.DefaultGroupCreationListener() {
                    override fun onCompleted(error: BellenorError?) {
                        // groupGid comes from DefaultGroupCreationListener and is read before
                        // resuming, so gid is set by the time the wait ends.
                        gid = groupGid
                        done.resume(error)
                    }
                })
            }
        }

        assertEquals(null, error)
        assertEquals("Ski club", db { DaoManager.groupSummaryDao.get(gid)?.name })
    }

    @Test
    fun favouriteGroupIsKeptLocallyAndOnTheServer() {
        val groups = GroupApi(controller, null)
        onMain { groups.asCoroutine<Void?> { cb -> groups.favoriteGroup(group, null, true, cb) } }

        // The local favourite row must exist, and the server's favourites list must hold exactly
        // one group.
        assertTrue(db { SdkKoin.get<GroupFavoriteDao>().getForGroup(group, "") } != null)
        assertEquals(1, get("core/v1/groups/favorites").asJsonArray.size())
    }

    @Test
    fun renamedEventPlaceKeepsItsPostalCodeAndCountryOnTheServer() {
        // Creates an event with a full location; afterwards only the feature name is changed, on
        // the fetched copy.
        val id = post("core/v1/sponds", """{"heading":"Training","startTimestamp":"2027-01-04T18:00:00Z","recipients":{"group":{"id":"$group"}},""" +
            """"location":{"feature":"Sports hall","address":"Storgata 1, 0155 Oslo","postalCode":"0155","country":"NO","locality":"Oslo","latitude":59.91,"longitude":10.75}}""")["id"].asString
        val events = BellenorApi(controller, null)
        val event = runBlocking(Dispatchers.IO) { events.retrieveBellenor(id) }!!
        event.location.featureName = "Sports hall, court 2"
        // The update must send the whole location, so postal code and country survive on the
        // server next to the new feature name.
        onMain { events.asCoroutine<Void?> { cb -> events.updateBellenor(event, false, false, cb) } }

        val place = get("core/v1/sponds/$id").asJsonObject["location"].asJsonObject
        assertEquals("Sports hall, court 2", place["feature"].asString)
        assertEquals(listOf("0155", "NO"), listOf(place["postalCode"].asString, place["country"].asString))
    }

    @Test
    fun mutedSeriesIsFlaggedLocallyAndOnTheServer() {
        val series = SeriesApi(controller, null)
        val id = post("core/v1/series", """{"groupId":"$group","heading":"Training","interval":"WEEKLY","startTime":"2027-01-04T18:00:00Z"}""")["id"].asString
        // The series is fetched first so that SeriesDao has a row for muteSeries to flag; the cast
        // selects the overload that takes a callback.
        runBlocking(Dispatchers.IO) { series.retrieveSeries(id, null, null as (() -> Unit)?) }
        onMain { series.muteSeries(id, true) }

        assertTrue(db { SdkKoin.get<SeriesDao>().getSeries(id)!!.muted })
        assertTrue(get("core/v1/series/$id").asJsonObject["inviteMuted"].asBoolean)
    }

    @Test
    fun aCommandThatThrowsStillTellsItsListenerWhatWentWrong() {
        // A command that reads a row it expects stored here, for a group this device has never fetched.
        val command = object : CompatAsyncCommand<Void?>() {
            override fun onExecute() {
                // checkNotNull throws IllegalStateException with this message, and the command
                // must pass it on as UNKNOWN_ERROR with the same text.
                checkNotNull(DaoManager.groupSummaryDao.get("no-such-group")) { "group not stored" }
            }
        }
        val error = onMain {
            suspendCoroutine<BellenorError?> { done ->
                command.setCompletionListener(object : CompletionListener {
                    override fun onCompleted(error: BellenorError?) = done.resume(error)
                })
                // asyncExecute runs the command in the controller's workScope, and the listener
                // set just before it is the only way the result comes back.
                command.asyncExecute(controller.workScope)
            }
        }

        assertEquals(BellenorError.UNKNOWN_ERROR to "group not stored", error?.code to error?.message)
    }
}
