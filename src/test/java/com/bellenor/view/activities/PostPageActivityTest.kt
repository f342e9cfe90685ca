package com.bellenor.view.activities

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import com.bellenor.bellenor.R
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.session.Me
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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

/** A post's page as a post notification or list opens it: opening it counts me as having seen the post, and its seen-by lists tell me from the member who has not. */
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
        val page = Robolectric.buildActivity(PostPageActivity::class.java, PostPageActivity.createIntent(RuntimeEnvironment.getApplication(), post.id)).setup().get()
        waitFor(100) { seenOnServer(post.id) }
        PostSeenDetailsActivity.launch(page, post.id)
        val seen = Robolectric.buildActivity(PostSeenDetailsActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val pager = seen.requireViewById<ViewPager>(R.id.viewpager)
        fun names(tab: Int): List<String> {
            val list = (pager.getChildAt(tab) as ViewGroup).requireViewById<ListView>(android.R.id.list)
            return (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? Membership)?.let { m -> m.firstName + " " + m.lastName } }
        }
        waitFor(100) { names(0).isNotEmpty() }

        assertEquals(listOf("Ada Berg"), names(0))
        assertEquals(listOf("Bo Lund"), names(1))
    }

    /** Whether the server counts me as having seen the post (a post nobody has seen is stored with an empty viewer, which is not me). */
    private fun seenOnServer(postId: String): Boolean = runBlocking(Dispatchers.IO) {
        SdkKoin.get<PostRepository>().refreshPostSeen(postId)
        Me.profileId in SdkKoin.get<PostRepository>().observePostSeenProfileIds(postId).first()
    }
}
