/*
 * Covers BellenorAttendanceHistoryFilterActivity for a group the signed-up account administers.
 * @Before creates the events "Training" and "Match", opens the screen and waits until its picker
 * adapter counts both. Tests tap rows through click(), which finds rows by title among the
 * RecyclerView's current children. The selection test runs the selected-events screen on the
 * intent the filter screen started, then feeds its result back by hand.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.bellenor.sdk.util.file.ShareableFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * A group's attendance history as group settings opens it: the group's events are listed, the picked ones are exported
 * and shared; events dropped on the selected-events screen leave the selection; a search word narrows the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BellenorAttendanceHistoryFilterActivityTest {
    private lateinit var training: Bellenor
    private lateinit var match: Bellenor
    private lateinit var activity: BellenorAttendanceHistoryFilterActivity

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        val group = GroupsOnStandIn.newAdminGroup()
        // Takes the first member id in the server's group; both events are sent to that member.
        val me = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray[0].asJsonObject["id"].asString
        training = newEvent(group.id, me, "Training")
        match = newEvent(group.id, me, "Match")
        val intent = BellenorAttendanceHistoryFilterActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, false)
        activity = Robolectric.buildActivity(BellenorAttendanceHistoryFilterActivity::class.java, intent).setup().get()
        GroupsOnStandIn.idleUntil { activity.pickerAdapter!!.getItemCount(false, false) == 2 }
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun exportSharesThePickedEventsAttendance() {
        click(activity, "Training")
        assertEquals("1", activity.requireViewById<TextView>(R.id.selected_count).text.toString())
        val export = activity.requireViewById<View>(R.id.efab_button)
        assertTrue(export.isEnabled)

        export.performClick()
        // Idles until the screen has started an activity, however long the export takes.
        GroupsOnStandIn.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), Intent.ACTION_CHOOSER, chooser?.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream uri's last segment names the file, which ShareableFile.forDownload resolves
        // to the exported file on disk.
        val rows = ShareableFile.forDownload(activity, file.lastPathSegment!!).file.readLines()
        // The first line is skipped as a header; every other non-empty line must begin with
        // Training's id and a comma.
        assertTrue(rows.toString(), rows.drop(1).filter { it.isNotEmpty() }.all { it.startsWith(training.id + ",") })
        // all() holds on an empty list, so this line also requires at least one Training row.
        assertTrue(rows.toString(), rows.any { it.startsWith(training.id + ",") })
    }

    @Test
    fun eventsDroppedOnTheSelectedScreenLeaveTheSelection() {
        click(activity, "Training")
        click(activity, "Match")
        activity.requireViewById<View>(R.id.selected_count).performClick()
        // Consumes the intent started for a result; it is used both to build the selected screen
        // and to hand its result back.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val selected = Robolectric.buildActivity(BellenorAttendanceHistorySelectedActivity::class.java, started).setup().get()
        click(selected, "Match")
        @Suppress("DEPRECATION") selected.onBackPressed()

        shadowOf(activity).receiveResult(started, shadowOf(selected).resultCode, shadowOf(selected).resultIntent)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(selected).resultCode)
        // Even with RESULT_CANCELED, the delivered result leaves only Training selected on the
        // filter screen.
        assertEquals(setOf(training.id), activity.getAllSelectedItemIds())
        assertEquals("1", activity.requireViewById<TextView>(R.id.selected_count).text.toString())
    }

    @Test
    fun aSearchWordNarrowsTheList() {
        // The lower-case "train" matches "Training" and not "Match", so the search ignores case
        // for this title.
        activity.requireViewById<EditText>(R.id.search_editor).setText("train")
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        val titles = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() } }
        // Waits for the adapter count and the visible rows together, since the rows may still show
        // earlier items after the count changes.
        GroupsOnStandIn.idleUntil { activity.pickerAdapter!!.getItemCount(false, false) == 1 && titles() == listOf("Training") }

        assertEquals(listOf("Training"), titles())
    }

    /** Taps the row of the event headed [heading] in the screen's list, once it shows. */
    private fun click(screen: BellenorAttendanceHistoryActivity, heading: String) {
        val list = screen.requireViewById<RecyclerView>(R.id.recycler_view)
        // Only rows currently attached to the RecyclerView are matched, so the event's row must be
        // within the visible area.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.title)?.text == heading } }
        GroupsOnStandIn.idleUntil { rows().isNotEmpty() }
        val row = rows().single()
        row.performClick()
        // Idles with a condition that never holds, letting work posted by the tap run before the
        // caller goes on.
        GroupsOnStandIn.idleUntil(1) { false }
    }

    /**
     * Creates the event through the use case on an IO thread, with the given member as its only
     * recipient.
     */
    private fun newEvent(groupId: String, memberId: String, heading: String): Bellenor = runBlocking(Dispatchers.IO) {
        val edited = EditableBellenor().apply {
            this.heading = heading
            this.groupId = groupId
            recipients = EditedBellenor.Recipients(memberIds = setOf(memberId))
        }
        CreateBellenorUseCase(edited.buildResult())().bellenor
    }
}
