package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** An event's attachments: the list screen shows them oldest first; naming a picked file returns it as an attachment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BellenorAttachmentsActivityTest {

    /** A file the user picked, as the compose and edit screens load it from its uri. */
    private fun picked(name: String): FileSummary {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("%PDF-1.4") }
        return FileSummary.load(RuntimeEnvironment.getApplication(), Uri.fromFile(file))
    }

    @Test
    fun listShowsTheEventsAttachmentsOldestFirst() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        SdkOnStandIn.start()
        try {
            val evt = runBlocking(Dispatchers.IO) {
                SdkOnStandIn.signUp()
                suspend fun post(path: String, json: String) =
                    HttpClient.call(SessionController().httpPost("Test", path).body(JsonParser.parseString(json)).build()).json().asJsonObject["id"].asString
                val group = post("core/v1/group", """{"name":"Team"}""")
                post("core/v1/sponds", """{"heading":"Cup","startTimestamp":"2030-01-05T10:00:00Z","recipients":{"group":{"id":"$group"}},"attachments":[""" +
                    """{"id":"a2","type":2,"title":"Map","media":"https://example.org/map.pdf","timestamp":"2030-01-02T10:00:00Z"},""" +
                    """{"id":"a1","type":3,"title":"Rules","media":"https://example.org/rules.docx","timestamp":"2030-01-01T10:00:00Z"}]}""")
            }
            // As the event page's "view more" builds it.
            val intent = Intent(RuntimeEnvironment.getApplication(), BellenorAttachmentsActivity::class.java).putExtra("bellenor_gid", evt)
            val activity = Robolectric.buildActivity(BellenorAttachmentsActivity::class.java, intent).setup().get()
            val list = activity.requireViewById<ListView>(android.R.id.list)
            waitFor { (list.adapter?.count ?: 0) == 2 }

            assertEquals(listOf("Rules", "Map"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as Attachment).title })
        } finally {
            SdkOnStandIn.stop()
            CoreDatabase.close()
        }
    }

    @Test
    fun namedFileComesBackAsTheAttachment() {
        val file = picked("report.v2.pdf")
        val activity = Robolectric.buildActivity(ComposeBellenorAttachmentActivity::class.java,
            ComposeBellenorAttachmentActivity.createIntent(RuntimeEnvironment.getApplication(), file)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("report.v2", activity.requireViewById<EditText>(R.id.file_name).text.toString())

        activity.requireViewById<View>(R.id.efab_button).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val attachment = ComposeBellenorAttachmentActivity.getResult(shadowOf(activity).resultIntent)!!
        assertEquals("report.v2", attachment.title)
        assertEquals(AttachmentType.PDF, attachment.type)
        assertEquals(file.uri.toString(), attachment.mediaUrl)
    }

    @Test
    fun editedAttachmentNeedsAName() {
        val activity = Robolectric.buildActivity(BellenorAttachmentEditActivity::class.java,
            BellenorAttachmentEditActivity.createIntent(RuntimeEnvironment.getApplication(), picked("plan.final.pdf"))).setup().get()
        ShadowLooper.idleMainLooper()
        val name = activity.requireViewById<EditText>(R.id.file_name)
        assertEquals("plan", name.text.toString())
        val save = activity.requireViewById<View>(R.id.efab_button)

        name.setText("")
        save.performClick()
        assertFalse(activity.isFinishing)
        assertNotNull(name.error)

        name.setText("Training plan")
        save.performClick()
        assertTrue(activity.isFinishing)
        assertEquals("Training plan", BellenorAttachmentEditActivity.getResult(shadowOf(activity).resultIntent)!!.title)
    }
}
