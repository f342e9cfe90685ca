/*
 * Covers posting under a bare Application, with PostJobsOnStandIn started before and stopped after
 * each test instead of the full app start. The first test goes from the top-level group picker
 * into PlainPostEditActivity, publishes, and fetches the post back through PostRepository using
 * the id in the result intent. The second test gives the editor two generated PNGs as a library
 * pick and publishes. It checks the stored media sizes and the bytes behind each URL, then opens
 * the post page and the slide viewer and swipes back. Later screens are built from the intents the
 * earlier ones started, so the hand-offs between them are part of what is tested.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.feature.media.ui.MediaSlideActivity
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.view.widgets.PostPicturesView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Creating a post as the home screen's "new post" opens the flow: pick the group, write, publish; the server holds the post.
 * Photos picked from the library for a post are uploaded with it and shown on its page, whose pictures open the slide viewer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreatePlainPostTest {

    @Before
    fun start() {
        ScreenDriver.forgetFileRoots()
        PostJobsOnStandIn.start()
    }

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun postWrittenForThePickedGroupIsPublished() {
        // The group is made directly, so its id can be matched against the picker's rows.
        val group = PostJobsOnStandIn.group("Rowers")
        val intent = CreatePostFlowSelectTopLevelGroupActivity.createIntent(RuntimeEnvironment.getApplication(), PostType.PLAIN)
        val groups = Robolectric.buildActivity(CreatePostFlowSelectTopLevelGroupActivity::class.java, intent).setup().get()
        val list = groups.requireViewById<ListView>(android.R.id.list)
        // row stays -1 when the group never appears within the loop.
        var row = -1
        for (i in forAMinute()) {
            // Rows are matched by groupId. Items that are not UiGroupSummaryItem are skipped
            // through the safe cast.
            row = (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? UiGroupSummaryItem)?.groupId == group.id } ?: -1
            if (row >= 0) break
            // Each pass runs pending main-thread work and then sleeps, which gives results from
            // background threads time to reach the adapter.
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        shadowOf(list).populateItems()  // the rows laid out, for the tap
        shadowOf(list).performItemClick(row)
        // The picker's started intent opens the editor, so the editor gets whatever extras the
        // picker set.
        val edit = Robolectric.buildActivity(PlainPostEditActivity::class.java, shadowOf(groups).nextStartedActivity).setup().get()
        // Idling runs the editor's pending work before the text is set. The second idle does the
        // same for work the edits posted, before publish is tapped.
        ShadowLooper.idleMainLooper()
        edit.requireViewById<EditText>(R.id.title_editor).setText("Regatta")
        edit.requireViewById<EditText>(R.id.body_editor).setText("Boats leave at nine.")
        ShadowLooper.idleMainLooper()
        edit.requireViewById<View>(R.id.efab_button).performClick()
        waitFor(100) { edit.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Publishing both finishes the editor with RESULT_OK and starts the post page.
        assertEquals(PostPageActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        val postId = shadowOf(edit).resultIntent.getStringExtra("result_post_gid")!!
        // The post is fetched back by the id in the result extra. The cast fails if it came back
        // as another post type.
        val post = runBlocking(Dispatchers.IO) { SdkKoin.get<PostRepository>().fetchPost(postId) } as PlainPost
        assertEquals(group.id, post.group!!.id)
        // Title and body are compared as a pair, so a single assertion shows both.
        assertEquals("Regatta" to "Boats leave at nine.", post.title to post.body)
    }

    @Test
    fun photosFromTheLibraryAreUploadedAndOpenInTheSlideViewer() {
        val group = PostJobsOnStandIn.group("Rowers")
        val app = RuntimeEnvironment.getApplication()
        // This test opens the editor straight on the group and skips the picker.
        val edit = Robolectric.buildActivity(PlainPostEditActivity::class.java, PlainPostEditActivity.createIntentToCreate(app, group.id, null)).setup().get()
        edit.requireViewById<EditText>(R.id.title_editor).setText("Regatta")
        edit.requireViewById<View>(R.id.button_add_photo).performClick()
        // The add-photo button shows a dialog listing photo sources. The library row is found by
        // its localized label.
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val library = (0 until menu.adapter.count).single { menu.adapter.getItem(it).toString() == app.getString(R.string.general_photo_video_library) }
        // performItemClick needs a row view, so the adapter builds one for that position.
        menu.performItemClick(menu.adapter.getView(library, null, menu), library, library.toLong())
        // the library gives back two of my photos (read as streams: Robolectric cannot close a file descriptor on JDK 17)
        val photos = listOf(40 to 30, 30 to 40).mapIndexed { i, (w, h) ->
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            // FileProvider turns the cache file into a content URI under the app's authority, as a
            // picker would return.
            val uri = FileProvider.getUriForFile(app, "com.bellenor.bellenor.file", File(app.cacheDir, "photo$i.png").apply { writeBytes(png) })
            // The content-resolver shadow serves a fresh stream of the same bytes for that URI
            // each time it is asked.
            uri.also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { ByteArrayInputStream(png) } }
        }
        // A multi-pick comes back as ClipData: the first URI creates it and the second is added as
        // another item.
        val picked = Intent().apply { clipData = ClipData.newRawUri(null, photos[0]).apply { addItem(ClipData.Item(photos[1])) } }
        // The result is delivered against the intent the editor started, as if the library had
        // returned both photos.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivity, Activity.RESULT_OK, picked)
        // Two items in the photo list mean both URIs were read and added.
        waitFor(100) { edit.requireViewById<RecyclerView>(R.id.photos).adapter!!.itemCount == 2 }
        edit.requireViewById<View>(R.id.efab_button).performClick()
        waitFor(200) { edit.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing)
        val postId = shadowOf(edit).resultIntent.getStringExtra("result_post_gid")!!
        val media = (runBlocking(Dispatchers.IO) { SdkKoin.get<PostRepository>().fetchPost(postId) } as PlainPost).mediaList
        // Order and size survive the upload: 40×30 first, then 30×40.
        assertEquals(listOf(40 to 30, 30 to 40), media.map { it.width to it.height })
        // the server holds both pictures at the post's URLs
        val held = runBlocking(Dispatchers.IO) { media.map { URL(it.url).readBytes() } }
        // Decoding the bytes checks that each URL serves a real image of the right size, not just
        // that the fields are filled in.
        assertEquals(listOf(40 to 30, 30 to 40), held.map { BitmapFactory.decodeByteArray(it, 0, it.size).let { b -> b.width to b.height } })

        ScreenDriver.emojiWithoutFonts()
        // The post page is built from the intent the editor started on publishing.
        val page = Robolectric.buildActivity(PostPageActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        // The pictures view is found by type anywhere under the window's decor view.
        waitFor(100) { find(page.window.decorView, PostPicturesView::class.java)?.isShown == true }
        val shown = find(page.window.decorView, PostPicturesView::class.java)!!
        // Both picture slots are visible, one for each uploaded photo.
        assertEquals(2, (0 until shown.childCount).count { shown.getChildAt(it).visibility == View.VISIBLE })
        // Tapping the second picture opens the slide viewer on it, so the title reads 2/2.
        shown.getChildAt(1).performClick()
        val slides = Robolectric.buildActivity(MediaSlideActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertEquals("2/2", slides.title)
        val pager = slides.requireViewById<ViewPager2>(R.id.viewpager)
        pager.beginFakeDrag()
        pager.fakeDragBy(pager.width * 0.6f)  // a swipe to the right brings the picture before
        pager.endFakeDrag()
        // The title follows the page, so it reads 1/2 once the pager has settled on item 0.
        waitFor(40) { pager.currentItem == 0 && slides.title == "1/2" }
        assertEquals("1/2", slides.title)
    }
}
