/*
 * Publishes a plain post with two attachments through PostRepository, on a backend started by
 * PostJobsOnStandIn. It then opens PostAttachmentsActivity by the post's id and checks the count
 * in its title and the order of its rows. The list fills after the activity is created, so the
 * test waits for rows before asserting.
 */
package com.bellenor.view.activities

import android.app.Application
import android.content.Intent
import android.widget.ListView
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.EditablePlainPost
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

/** A post published with attachments, as the post page's "more attachments" opens them: counted in the title, one row each. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostAttachmentsActivityTest {

    @Before
    fun start() = PostJobsOnStandIn.start()

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun listsThePostsAttachments() {
        // Published as the post editor does: picked files already uploaded, without id or time, which the server gives them.
        val post = runBlocking(Dispatchers.IO) {
            SdkKoin.get<PostRepository>().createPlainPost(EditablePlainPost().apply {
                groupId = PostJobsOnStandIn.group("Rowers").id; title = "Regatta"; body = "Saturday at nine"
                // The attachments are given in this order, and the list is expected to keep it.
                attachments = listOf(
                    Attachment(title = "Programme", type = AttachmentType.PDF, mediaUrl = "https://files.example.org/programme.pdf"),
                    Attachment(title = "Crews", type = AttachmentType.SPREADSHEET, mediaUrl = "https://files.example.org/crews.xlsx"))
            }.buildResult())
        }
        // The activity gets only the post's id under "post_gid", so it must load the post and its
        // attachments itself.
        val intent = Intent(RuntimeEnvironment.getApplication(), PostAttachmentsActivity::class.java).putExtra("post_gid", post.id)
        val activity = Robolectric.buildActivity(PostAttachmentsActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        // Waits up to 100 rounds until the adapter holds rows.
        waitFor(100) { list.adapter.count > 0 }

        // The title counts both attachments, in the plural form for two.
        assertEquals("2 attachments", activity.title.toString())
        assertEquals(listOf("Programme", "Crews"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as Attachment).title })
    }
}
