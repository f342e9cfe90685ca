package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.bellenor.bellenor.R
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Creating a post as the home screen's "new post" opens the flow: pick the group, write, publish; the server holds the post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatePlainPostTest {

    @Before
    fun start() = PostJobsOnStandIn.start()

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun postWrittenForThePickedGroupIsPublished() {
        val group = PostJobsOnStandIn.group("Rowers")
        val intent = CreatePostFlowSelectTopLevelGroupActivity.createIntent(RuntimeEnvironment.getApplication(), PostType.PLAIN)
        val groups = Robolectric.buildActivity(CreatePostFlowSelectTopLevelGroupActivity::class.java, intent).setup().get()
        val list = groups.requireViewById<ListView>(android.R.id.list)
        var row = -1
        for (i in 0 until 100) {
            row = (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? UiGroupSummaryItem)?.groupId == group.id } ?: -1
            if (row >= 0) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        shadowOf(list).performItemClick(row)
        val edit = Robolectric.buildActivity(PlainPostEditActivity::class.java, shadowOf(groups).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        edit.requireViewById<EditText>(R.id.title_editor).setText("Regatta")
        edit.requireViewById<EditText>(R.id.body_editor).setText("Boats leave at nine.")
        ShadowLooper.idleMainLooper()
        edit.requireViewById<View>(R.id.efab_button).performClick()
        waitFor(100) { edit.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals(PostPageActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        val postId = shadowOf(edit).resultIntent.getStringExtra("result_post_gid")!!
        val post = runBlocking(Dispatchers.IO) { SdkKoin.get<PostRepository>().fetchPost(postId) } as PlainPost
        assertEquals(group.id, post.group!!.id)
        assertEquals("Regatta" to "Boats leave at nine.", post.title to post.body)
    }
}
