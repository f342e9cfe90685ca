package com.bellenor.view.activities

import android.app.Application
import android.content.Intent
import android.widget.ListView
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.google.gson.JsonParser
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

/** A post's attachments as the post page's "more attachments" opens them: counted in the title, one row each. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostAttachmentsActivityTest {

    @Before
    fun start() = PostJobsOnStandIn.start()

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun listsThePostsAttachments() {
        val post = PostJobsOnStandIn.plainPost(PostJobsOnStandIn.group("Rowers").id, "Regatta")
        // The attachments as the server holds them once uploaded (the stand-in stores a post's attachments as sent, without id and time).
        runBlocking(Dispatchers.IO) {
            HttpClient.call(ServiceCore.controller.httpPut("Test", "core/v1/posts/${post.id}").body(JsonParser.parseString("""{"attachments":[
                {"id":"a1","type":2,"title":"Programme","media":"https://files.example.org/programme.pdf","timestamp":"2026-05-01T10:00:00Z","mediaType":"application/pdf"},
                {"id":"a2","type":4,"title":"Crews","media":"https://files.example.org/crews.xlsx","timestamp":"2026-05-01T10:01:00Z"}]}""")).build())
            SdkKoin.get<PostRepository>().refreshPost(post.id)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PostAttachmentsActivity::class.java).putExtra("post_gid", post.id)
        val activity = Robolectric.buildActivity(PostAttachmentsActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        waitFor(100) { list.adapter.count > 0 }

        assertEquals("2 attachments", activity.title.toString())
        assertEquals(listOf("Programme", "Crews"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as Attachment).title })
    }
}
