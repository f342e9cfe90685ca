/*
 * Exercises three attachment screens on a plain Application, so the test that needs the SDK sets
 * up Runtime, the database, WorkManager and the SDK itself. The list test saves an event with one
 * attachment and then edits it to add a second. It expects BellenorAttachmentsActivity to show
 * both in saved order. The other two tests hand a file written into the cache directory to
 * ComposeBellenorAttachmentActivity and BellenorAttachmentEditActivity. They check the name each
 * screen prefills and read the Attachment back through that screen's getResult.
 */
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
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorUseCase
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** An event's attachments: the list screen shows those saved with it, oldest first; naming a picked file returns it as an attachment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BellenorAttachmentsActivityTest {

    /** A file the user picked, as the compose and edit screens load it from its uri. */
    private fun picked(name: String): FileSummary {
        // Each call writes the named file into the cache directory, overwriting any earlier file
        // of the same name.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("%PDF-1.4") }
        return FileSummary.load(RuntimeEnvironment.getApplication(), Uri.fromFile(file))
    }

    @Test
    fun listShowsTheEventsAttachmentsOldestFirst() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        // WorkManager.initialize throws if WorkManager is already set up, so it is only called
        // when isInitialized() reports false.
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        SdkOnStandIn.start()
        // The finally block stops the SDK and closes the database even when an assertion fails, so
        // neither stays open past this test.
        try {
            // Saved as the event editor saves them: the new files (uploaded, without id or time) and, on a later edit, the kept ones.
            val evt = runBlocking(Dispatchers.IO) {
                SdkOnStandIn.signUp()
                val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Team", activity = "rowing"))
                val event = SdkKoin.get<BellenorRepository>().createBellenor(EditableBellenor().apply {
                    heading = "Cup"
                    groupId = group.id
                    // single() requires the new group to have exactly one member, and that member
                    // becomes the event's only recipient.
                    recipients = EditedBellenor.Recipients(memberIds = setOf(SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id))
                    attachments = listOf(Attachment(title = "Rules", type = AttachmentType.DOCUMENT, mediaUrl = "https://example.org/rules.docx"))
                }.buildResult()).bellenor
                val edit = EditableBellenor(event)
                edit.attachments = edit.attachments + Attachment(title = "Map", type = AttachmentType.PDF, mediaUrl = "https://example.org/map.pdf")
                // The update is invoked with the edited copy, which keeps Rules and adds Map, and
                // it returns the event's id for the intent.
                UpdateBellenorUseCase(event.id, edit.buildResult())().id
            }
            // As the event page's "view more" builds it.
            val intent = Intent(RuntimeEnvironment.getApplication(), BellenorAttachmentsActivity::class.java).putExtra("bellenor_gid", evt)
            val activity = Robolectric.buildActivity(BellenorAttachmentsActivity::class.java, intent).setup().get()
            val list = activity.requireViewById<ListView>(android.R.id.list)
            // The adapter may be unset or still empty while the screen loads, so a null adapter
            // counts as zero.
            waitFor { (list.adapter?.count ?: 0) == 2 }

            // Rules was saved first and Map on the later edit, so this order is oldest first.
            assertEquals(listOf("Rules", "Map"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as Attachment).title })
        } finally {
            SdkOnStandIn.stop()
            CoreDatabase.close()
        }
    }

    @Test
    fun namedFileComesBackAsTheAttachment() {
        // With the name "report.v2.pdf" the prefilled name is "report.v2": only the last extension
        // is dropped, and the type comes out as PDF.
        val file = picked("report.v2.pdf")
        val activity = Robolectric.buildActivity(ComposeBellenorAttachmentActivity::class.java,
            ComposeBellenorAttachmentActivity.createIntent(RuntimeEnvironment.getApplication(), file)).setup().get()
        // Runs posted main-thread work before the name field is read.
        ShadowLooper.idleMainLooper()
        assertEquals("report.v2", activity.requireViewById<EditText>(R.id.file_name).text.toString())

        activity.requireViewById<View>(R.id.efab_button).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // getResult reads the attachment out of the result intent; its media url must be the
        // picked file's uri.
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
        assertEquals("plan.final", name.text.toString())
        val save = activity.requireViewById<View>(R.id.efab_button)

        // An empty name keeps the screen open and sets an error on the field instead of returning
        // a result.
        name.setText("")
        save.performClick()
        assertFalse(activity.isFinishing)
        assertNotNull(name.error)

        // A new name replaces the prefilled one as the returned attachment's title.
        name.setText("Training plan")
        save.performClick()
        assertTrue(activity.isFinishing)
        assertEquals("Training plan", BellenorAttachmentEditActivity.getResult(shadowOf(activity).resultIntent)!!.title)
    }
}
