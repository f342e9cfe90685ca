/*
 * Checks that PostReminderActivity reminds the one poll member who has not voted. The test makes a
 * group with me and Bo Lund, plus a text poll nobody has voted on. It launches the reminder screen
 * from a bare host activity and builds it from the intent that launch started. Bo must end up the
 * only selected recipient: the test selects his row itself if the screen left the send button
 * disabled. Sending must then finish the screen with the reminder-sent toast.
 */
package com.bellenor.view.activities

import android.app.Application
import android.view.View
import android.widget.ListView
import com.bellenor.bellenor.R
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.PostRepository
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
import org.robolectric.shadows.ShadowToast

/** Reminding a poll's non-voters as the post page's "send reminder" opens it: the member who has not voted is picked and reminded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostReminderActivityTest {

    @Before
    fun start() = PostJobsOnStandIn.start()

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun nonVoterIsRemindedByTheServer() {
        val group = PostJobsOnStandIn.group("Rowers")
        // Bo is added before the poll is created; the block's last value, the created poll post,
        // becomes post.
        val post = runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().addMembership(group.id, EditableMembership().apply {
                isMember = true; firstName = "Bo"; lastName = "Lund"; email = "bo@example.org"
            }.buildResult())
            SdkKoin.get<PostRepository>().createPollPost(EditablePollPost(PollType.TEXT).apply {
                groupId = group.id; question = "Where to row?"
                options = listOf(EditedPollPost.TextOption(text = "Lake"), EditedPollPost.TextOption(text = "River"))
            }.buildResult())
        }
        // A plain Activity serves only as a context whose started intent can be read back.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PostReminderActivity.launch(host, post.id)
        val activity = Robolectric.buildActivity(PostReminderActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val send = activity.requireViewById<View>(R.id.efab_button)
        val list = activity.requireViewById<ListView>(android.R.id.list)
        // Gives the adapter position of the row named "Bo Lund", or null. Items that are not
        // RecipientItem, such as section headers, are skipped by the safe cast.
        fun boRow() = (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as? PostReminderActivity.RecipientItem)?.displayName == "Bo Lund" }
        waitFor(100) { boRow() != null }
        // The screen selects everyone only when the non-voters are in before the post (its first list update); else the user picks him.
        if (!send.isEnabled) boRow()!!.let {
            // Robolectric lists have no child views until measured and laid out. getChildAt takes
            // an index counted from firstVisiblePosition, hence the subtraction below.
            list.measure(0, 0); list.layout(0, 0, 480, 2000)
            list.performItemClick(list.getChildAt(it - list.firstVisiblePosition), it, list.getItemIdAtPosition(it))
        }
        val recipients = activity.getListAdapter()!!
        // Gathers every item across all sections and keeps those whose id is selected; the result
        // must be exactly Bo.
        val selected = (0 until recipients.sectionsCount).flatMap { s -> (0 until recipients.getSectionItemsCount(s)).map { recipients.getSectionItem(s, it) } }
            .filter { it.id in recipients.allSelectedItemIds }
        assertEquals(listOf("Bo Lund"), selected.map { it.displayName })
        send.performClick()
        // The screen finishes only after the server call returns, so the assertions wait for it.
        waitFor(100) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.toast_reminder_sent), ShadowToast.getTextOfLatestToast())
    }
}
