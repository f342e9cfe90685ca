package com.bellenor.view.activities

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import com.bellenor.backend.PaymentStandInSeed
import com.bellenor.bellenor.R
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.view.widgets.PollOptionView
import com.google.gson.JsonObject
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.session.SessionManager
import com.google.gson.JsonParser
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.robolectric.annotation.Config

/**
 * A post's page as a post notification or list opens it: opening it counts me as having seen the post (I, its author, alone:
 * "Seen by 1 person"), and its seen-by lists tell me from the member who has not; a poll's option rows take my vote to the
 * server, and a guardian's vote for the child (added to another user's group with the guardian's e-mail) lands under the
 * child's membership. On a payment request's page, the member who sent it taps its declined row and gets the list of who
 * declined, and sees the amounts paid, outstanding and declined. Another member's post is among my unread posts until I open
 * its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostPageActivityTest {

    @Before
    fun start() {
        // The comment bar draws emoji through EmojiCompat, which the app's start-up provider initialises.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.bellenor.bellenor.androidx-startup")
        PostJobsOnStandIn.start()
    }

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun openedPageCountsMeAsSeenAndTheOtherMemberNot() {
        val group = PostJobsOnStandIn.group("Rowers")
        runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().addMembership(group.id, EditableMembership().apply {
                isMember = true; firstName = "Bo"; lastName = "Lund"; email = "bo@example.org"
            }.buildResult())
        }
        val post = PostJobsOnStandIn.plainPost(group.id, "Regatta")
        val page = Robolectric.buildActivity(PostPageActivity::class.java, PostPageActivity.createIntent(RuntimeEnvironment.getApplication(), post.id)).create()
        // The seen-by screen has split the members before the page counts me, as when that count lands late.
        PostSeenDetailsActivity.launch(page.get(), post.id)
        val seen = Robolectric.buildActivity(PostSeenDetailsActivity::class.java, shadowOf(page.get()).nextStartedActivity).setup().get()
        val pager = seen.requireViewById<ViewPager>(R.id.viewpager)
        fun names(tab: Int): List<String> {
            val list = (pager.getChildAt(tab) as ViewGroup).requireViewById<ListView>(android.R.id.list)
            return (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? Membership)?.let { m -> m.firstName + " " + m.lastName } }
        }
        waitFor(100) { pager.childCount > 1 && names(1).size == 2 }
        page.start().postCreate(null).resume().visible()
        // Once the page counts the ids it has stored (me among them): only I, its author, have seen it.
        fun status() = page.get().findViewById<TextView>(R.id.seen_status_text)?.text?.toString().orEmpty()
        waitFor(100) { stored(post.id).let { Me.profileId in it && status().startsWith("Seen by ${it.size} ") } }
        assertEquals("Seen by 1 person", status())
        waitFor(100) { seenOnServer(post.id) }
        waitFor(100) { names(0).isNotEmpty() && names(1).size == 1 }

        assertEquals(listOf("Ada Berg"), names(0))
        assertEquals(listOf("Bo Lund"), names(1))
    }

    @Test
    fun aMemberVotesOnATextPollFromItsPage() {
        val group = PostJobsOnStandIn.group("Rowers")
        val post = runBlocking(Dispatchers.IO) {
            SdkKoin.get<PostRepository>().createPollPost(EditablePollPost(PollType.TEXT).apply {
                groupId = group.id; question = "Where to row?"
                options = listOf(EditedPollPost.TextOption(text = "Lake"), EditedPollPost.TextOption(text = "River"))
            }.buildResult())
        }
        voteRiverOnItsPage(post.id)

        val me = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray.map { it.asJsonObject }
            .single { it["profile"].asJsonObject["id"].asString == Me.profileId }["id"].asString
        waitFor(100) { riverVoters(post.id).isNotEmpty() }
        assertEquals(listOf(me), riverVoters(post.id))
    }

    @Test
    fun aGuardianVotesForTheChildFromThePage() {
        // Another user's group, where the child was added with me (my e-mail) as guardian, as the add-member screen sends it.
        val coach = GroupsOnStandIn.OtherPerson("Ola", "Coach")
        val groupId = coach.call("POST", "core/v1/group", JsonParser.parseString("""{"name":"Kids","activity":"rowing","type":2}""")).asJsonObject["id"].asString
        val child = coach.call("POST", "core/v1/group/$groupId/member", JsonParser.parseString("""{"firstName":"Emma","lastName":"Berg","respondent":true,
            "guardians":[{"id":"","firstName":"Ada","lastName":"Berg","email":"${SessionManager.myProfile.email}"}]}""")).asJsonObject["id"].asString
        val post = coach.call("POST", "core/v1/posts", JsonParser.parseString("""{"groupId":"$groupId","type":"POLL",
            "poll":{"type":"TEXT","question":"Where to row?","options":[{"text":"Lake"},{"text":"River"}]}}""")).asJsonObject["id"].asString
        runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().refreshGroups() }  // as the app's sync fetches my groups
        voteRiverOnItsPage(post)

        waitFor(100) { riverVoters(post).isNotEmpty() }
        assertEquals(listOf(child), riverVoters(post))
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun theRequesterTapsTheDeclinedRowAndGetsWhoDeclined() {
        val group = PostJobsOnStandIn.group("Rowers")
        runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().addMembership(group.id, EditableMembership().apply {
                isMember = true; firstName = "Bo"; lastName = "Lund"; email = "bo@example.org"
            }.buildResult())
        }
        val members = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray.map { it.asJsonObject["id"].asString }
        // A payment request I sent to the group's two members, one of whom declined, as the server holds it.
        val post = PaymentStandInSeed.put("posts", """{"type": "PAYMENT", "groupId": "${group.id}", "ownerId": "${Me.profileId}",
            "state": "PUBLISHED", "timestamp": "2026-12-01T10:00:00.000Z", "payment": {"title": "Season fee", "currency": "NOK",
            "dueBy": "${Instant.now().plus(14, ChronoUnit.DAYS)}", "basePrice": 30000, "total": 30000,
            "respondents": [{"memberId": "${members[0]}"}, {"memberId": "${members[1]}", "response": "DECLINED"}]}}""")
        val page = Robolectric.buildActivity(PostPageActivity::class.java, PostPageActivity.createIntent(RuntimeEnvironment.getApplication(), post)).setup().get()
        waitFor(100) { page.findViewById<TextView>(R.id.payment_declined_title)?.text?.isNotEmpty() == true }

        fingerTap(page.requireViewById(R.id.payment_declined))

        val opened = shadowOf(page).nextStartedActivity
        val expected = ComposeHostActivity.createIntent(page, BellenorRoute.PostRecipientsDetail(post, PostType.PAYMENT, null, PaymentResponseType.DECLINED))
        assertEquals(expected.component, opened?.component)
        assertEquals(expected.extras!!.keySet().associateWith { expected.getStringExtra(it) }, opened.extras!!.keySet().associateWith { opened.getStringExtra(it) })
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun theRequesterSeesTheAmountsPaidOutstandingAndDeclined() {
        val group = PostJobsOnStandIn.group("Rowers")
        runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().addMembership(group.id, EditableMembership().apply {
                isMember = true; firstName = "Bo"; lastName = "Lund"; email = "bo@example.org"
            }.buildResult())
        }
        val members = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray.map { it.asJsonObject["id"].asString }
        // A payment request of 300 kr I sent to the group's two members, one of whom paid and the other declined.
        val post = PaymentStandInSeed.put("posts", """{"type": "PAYMENT", "groupId": "${group.id}", "ownerId": "${Me.profileId}",
            "state": "PUBLISHED", "timestamp": "2026-12-01T10:00:00.000Z", "payment": {"title": "Season fee", "currency": "NOK",
            "dueBy": "${Instant.now().plus(14, ChronoUnit.DAYS)}", "basePrice": 30000, "total": 30000, "respondents": [
            {"memberId": "${members[0]}", "response": "PAID", "totalPaid": 30000}, {"memberId": "${members[1]}", "response": "DECLINED"}]}}""")
        val page = Robolectric.buildActivity(PostPageActivity::class.java, PostPageActivity.createIntent(RuntimeEnvironment.getApplication(), post)).setup().get()
        fun shown(view: Int) = page.findViewById<TextView>(view)?.text?.toString()?.replace('\u00a0', ' ')
        waitFor(100) { shown(R.id.payment_paid_amount)?.isNotEmpty() == true }

        assertEquals(listOf("300 kr", "0 kr", "300 kr"), listOf(R.id.payment_paid_amount, R.id.payment_unanswered_amount, R.id.payment_declined_amount).map(::shown))
    }

    @Test
    fun anotherMembersPostIsUnreadUntilIOpenIt() {
        val group = PostJobsOnStandIn.group("Rowers")
        val bo = GroupsOnStandIn.OtherPerson("Bo", "Lund")
        GroupsOnStandIn.addMember(group.id, "Bo", "Lund", bo.email)
        bo.call("PUT", "core/v1/groups/group-invitations/${group.id}", JsonObject())
        val post = bo.call("POST", "core/v1/posts", JsonParser.parseString("""{"groupId":"${group.id}","type":"PLAIN","title":"Trip","body":"Saturday"}"""))
            .asJsonObject["id"].asString
        PostJobsOnStandIn.plainPost(group.id, "My own note")
        fun unreadShown(text: String): Boolean {
            val unread = Robolectric.buildActivity(HomeUnansweredPostsActivity::class.java,
                HomeUnansweredPostsActivity.createIntent(RuntimeEnvironment.getApplication(), PostType.PLAIN)).setup().visible().get()
            val shown = ArrayList<View>()
            GroupsOnStandIn.idleUntil() { shown.clear(); unread.window.decorView.findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT); shown.any { it.isShown } }
            return shown.any { it.isShown }
        }
        assertTrue("Bo's post is unread", unreadShown("Trip"))

        Robolectric.buildActivity(PostPageActivity::class.java, PostPageActivity.createIntent(RuntimeEnvironment.getApplication(), post)).setup().get()
        waitFor(100) { !serverPost(post)["unread"].asBoolean }
        assertTrue("no unread posts once opened", unreadShown("No posts yet"))
    }

    /** Opens the poll's page and taps its River row. */
    private fun voteRiverOnItsPage(postId: String) {
        val page = Robolectric.buildActivity(PostPageActivity::class.java, PostPageActivity.createIntent(RuntimeEnvironment.getApplication(), postId)).setup().get()
        fun rows(v: View): List<PollOptionView> =
            if (v is PollOptionView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } }.orEmpty()
        waitFor(100) { rows(page.window.decorView).size == 2 }
        val river = rows(page.window.decorView).single { it.requireViewById<TextView>(R.id.option_progress_text).text == "River" }
        assertTrue("the row takes no vote", river.isClickable)
        river.performClick()
    }

    private fun riverVoters(postId: String): List<String> = serverPost(postId)["poll"].asJsonObject["options"].asJsonArray.map { it.asJsonObject }
        .single { it["text"].asString == "River" }["votes"].asJsonArray.map { it.asString }

    private fun serverPost(postId: String): JsonObject = runBlocking(Dispatchers.IO) {
        HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/posts/$postId").build()).json().asJsonObject
    }

    /** Whether the server counts me as having seen the post (a post nobody has seen is stored with an empty viewer, which is not me). */
    private fun seenOnServer(postId: String): Boolean = runBlocking(Dispatchers.IO) {
        SdkKoin.get<PostRepository>().refreshPostSeen(postId)
        Me.profileId in stored(postId)
    }

    /** The ids the app has stored as having seen the post. */
    private fun stored(postId: String): Set<String> = runBlocking(Dispatchers.IO) {
        SdkKoin.get<PostRepository>().observePostSeenProfileIds(postId).first()
    }
}
