package com.bellenor.view.activities

import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.bellenor.bellenor.R
import com.bellenor.feature.mention.view.MentionEditText
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.repository.PostRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A comment's thread as the post page's "reply" opens it: the reply written there is on the server under that comment; a
 * member picked from the suggestions for an '@' typed mid-text takes its place, with a space before the next word.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostCommentThreadActivityTest {

    /**
     * The content provider is set up before PostJobsOnStandIn.start, so start-up initialisers have
     * run before any activity is built.
     */
    @Before
    fun start() {
        // The comment bar draws emoji through EmojiCompat, which the app's start-up provider initialises.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.bellenor.bellenor.androidx-startup")
        PostJobsOnStandIn.start()
    }

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun replyIsPostedUnderItsComment() {
        // The group's admin role is given every permission before the post is created in it.
        val post = PostJobsOnStandIn.plainPost(PostJobsOnStandIn.group("Rowers").id, "Regatta")
        val posts = SdkKoin.get<PostRepository>()
        // The root comment is made directly through the repository; the thread screen is opened on
        // its id.
        val root = runBlocking(Dispatchers.IO) { posts.createComment(post.id, NewComment(null, "Who drives?")) }
        val intent = PostCommentThreadActivity.createIntent(RuntimeEnvironment.getApplication(), post.id, root.id)
        val activity = Robolectric.buildActivity(PostCommentThreadActivity::class.java, intent).setup().get()
        val bar = activity.requireViewById<View>(R.id.comment_composer_bar)
        // The bar is only used once it is visible, which is when the screen has loaded the thread.
        waitFor(100) { bar.visibility == View.VISIBLE }
        bar.requireViewById<EditText>(R.id.edit_text).setText("I do")
        // Runs what the text change posted to the main looper, so the send click sees the typed
        // text.
        ShadowLooper.idleMainLooper()
        bar.requireViewById<View>(R.id.button_send).performClick()
        var replies = emptyList<String>()
        // Polls until the reply appears: it fetches from the server each pass, and between tries
        // it runs the main looper so the screen's posted work can proceed, then sleeps 50 ms.
        for (i in forAMinute()) {
            // single() fails unless the post has exactly one top-level comment, so a reply stored
            // as a second top-level comment fails here and not at the assertion.
            replies = runBlocking(Dispatchers.IO) { posts.fetchPost(post.id)!!.comments.single().children.orEmpty().map { it.text } }
            if (replies.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertEquals(listOf("I do"), replies)
    }

    @Test
    fun mentionPickedMidTextStaysApartFromTheNextWord() {
        val group = PostJobsOnStandIn.group("Rowers")
        GroupsOnStandIn.addMember(group.id, "Anna", "Smith")
        val post = PostJobsOnStandIn.plainPost(group.id, "Regatta")
        val root = runBlocking(Dispatchers.IO) { SdkKoin.get<PostRepository>().createComment(post.id, NewComment(null, "Who drives?")) }
        val intent = PostCommentThreadActivity.createIntent(RuntimeEnvironment.getApplication(), post.id, root.id)
        val activity = Robolectric.buildActivity(PostCommentThreadActivity::class.java, intent).setup().get()
        val bar = activity.requireViewById<View>(R.id.comment_composer_bar)
        // The suggestions need mentionManager, so the test waits for it as well as for the bar.
        waitFor { bar.visibility == View.VISIBLE && activity.mentionManager != null }
        val field = bar.requireViewById<MentionEditText>(R.id.edit_text)
        field.setText("hi world")
        // Selection 3 puts the cursor after "hi " and before "world", so the mention goes in
        // mid-text: "hi @Anworld" once typed.
        field.setSelection(3)
        // Typed at the cursor as a keyboard commits it; the suggestions match names case-sensitively, so "An" finds Anna.
        val keyboard = field.onCreateInputConnection(EditorInfo())
        "@An".forEach { keyboard.commitText(it.toString(), 1) }
        // Returns null until a popup is showing and its list has bound a row named "Anna Smith";
        // that is why it is re-run inside waitFor and again for the tap.
        val anna = {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
                ?.contentView?.findViewById<RecyclerView>(R.id.recycler)?.let { list ->
                    (0 until list.childCount).map { list.getChildAt(it) }
                        .firstOrNull { it.findViewById<TextView>(R.id.primary_name)?.text.toString() == "Anna Smith" }
                }
        }
        waitFor { anna()?.isShown == true }
        fingerTap(anna()!!)

        // Picking Anna replaces "@An" with "@Anna Smith" and adds a space, so "hi @Anworld"
        // becomes "hi @Anna Smith world".
        assertEquals("hi @Anna Smith world", field.text.toString())
        // "hi @Anna Smith ".length is 15: 3 for "hi ", 11 for the name with its "@", and 1 for the
        // space.
        assertEquals("the cursor stands after the space after the name", "hi @Anna Smith ".length, field.selectionStart)
    }
}
