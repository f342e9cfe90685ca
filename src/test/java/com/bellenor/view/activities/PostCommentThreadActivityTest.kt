package com.bellenor.view.activities

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.startup.InitializationProvider
import com.bellenor.bellenor.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A comment's thread as the post page's "reply" opens it: the reply written there is on the server under that comment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostCommentThreadActivityTest {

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
        val post = PostJobsOnStandIn.plainPost(PostJobsOnStandIn.group("Rowers").id, "Regatta")
        val posts = SdkKoin.get<PostRepository>()
        val root = runBlocking(Dispatchers.IO) { posts.createComment(post.id, NewComment(null, "Who drives?")) }
        val intent = PostCommentThreadActivity.createIntent(RuntimeEnvironment.getApplication(), post.id, root.id)
        val activity = Robolectric.buildActivity(PostCommentThreadActivity::class.java, intent).setup().get()
        val bar = activity.requireViewById<View>(R.id.comment_composer_bar)
        waitFor(100) { bar.visibility == View.VISIBLE }
        bar.requireViewById<EditText>(R.id.edit_text).setText("I do")
        ShadowLooper.idleMainLooper()
        bar.requireViewById<View>(R.id.button_send).performClick()
        var replies = emptyList<String>()
        for (i in forAMinute()) {
            replies = runBlocking(Dispatchers.IO) { posts.fetchPost(post.id)!!.comments.single().children.orEmpty().map { it.text } }
            if (replies.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertEquals(listOf("I do"), replies)
    }
}
