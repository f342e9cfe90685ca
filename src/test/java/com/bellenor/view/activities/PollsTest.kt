/*
 * Exercises the poll editor and the time-poll picker on a plain Application. PostJobsOnStandIn
 * starts and stops the backend around each test and supplies the group. Posts are made either
 * through the editor's UI or directly through PostRepository, and results are read back from the
 * server or from the intents the activities start. Two helpers check that a view lies wholly
 * inside its window before it is tapped.
 */
package com.bellenor.view.activities

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.bellenor.bellenor.R
import com.bellenor.sdk.config.Strings
import com.bellenor.sdk.config.StringsConfig
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.poll.TextPollOption
import com.bellenor.sdk.domain.model.poll.TimePollOption
import com.bellenor.sdk.domain.model.post.EditablePollPost
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.view.widgets.PollOptionsEditView
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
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
import java.util.concurrent.TimeUnit

/**
 * Polls: a text poll written on the edit screen is published, due by its default time, and its page opened; "Add option" tapped twice gives two options on
 * screen; a time poll's option starts an event from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollsTest {

    @Before
    fun start() {
        PostJobsOnStandIn.start()
        // As the app's start configures the SDK: the due date is written with these words.
        val app = RuntimeEnvironment.getApplication()
        // Each word is supplied as a lambda, so it is read from the app's resources only when the
        // SDK uses it. The fourth lambda supplies an empty list.
        StringsConfig.strings = Strings({ app.getString(R.string.general_today) }, { app.getString(R.string.general_yesterday) },
            { app.getString(R.string.general_tomorrow) }, { emptyList() }, { app.resources.getQuantityString(R.plurals.x_subgroups, it, it) })
    }

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun textPollIsPublishedAndItsPageOpened() {
        val group = PostJobsOnStandIn.group("Rowers")
        val intent = PollPostEditActivity.createIntentToCreate(RuntimeEnvironment.getApplication(), group.id, null, PollType.TEXT)
        val activity = Robolectric.buildActivity(PollPostEditActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        activity.requireViewById<EditText>(R.id.question_editor).setText("Where to row?")
        val options = activity.requireViewById<PollOptionsEditView>(R.id.poll_options)
        // Each pass adds one option row and types into the newest row, at itemViewCount - 1, so
        // the options end up in the order Lake, River.
        for (text in listOf("Lake", "River")) {
            activity.requireViewById<View>(R.id.button_add_poll_option).performClick()
            // Advances the main looper by a second so delayed work from the add runs before the
            // new row is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            options.getItemViewAt(options.itemViewCount - 1)!!.requireViewById<EditText>(R.id.text_poll_editor).setText(text)
        }
        ShadowLooper.idleMainLooper()
        activity.requireViewById<View>(R.id.efab_button).performClick()
        // Waits at most 100 rounds for the editor to finish after publishing.
        waitFor(100) { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        val postId = shadowOf(activity).resultIntent.getStringExtra("result_post_gid")!!
        // The editor opens the new poll's page after publishing.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(PostPageActivity::class.java.name, page.component!!.className)
        // The poll is fetched from the server through the repository, so this proves it was stored
        // and not only shown.
        val poll = runBlocking(Dispatchers.IO) { SdkKoin.get<PostRepository>().fetchPost(postId) } as PollPost
        assertEquals("Where to row?", poll.poll.question)
        assertEquals(listOf("Lake", "River"), poll.poll.options.map { (it as TextPollOption).text })
        // Only checks that the due date lies in the future.
        assertTrue("due by ${poll.poll.dueBy}", poll.poll.dueBy > Clock.System.now())  // the new poll's default, tomorrow at 21
    }

    /** "Add option" tapped as a finger would, in a phone-sized window: each tap adds an option row that stands on screen. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun addOptionTappedTwiceGivesASecondOption() {
        val group = PostJobsOnStandIn.group("Rowers")
        val intent = PollPostEditActivity.createIntentToCreate(RuntimeEnvironment.getApplication(), group.id, null, PollType.TEXT)
        val activity = Robolectric.buildActivity(PollPostEditActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val options = activity.requireViewById<PollOptionsEditView>(R.id.poll_options)
        for (count in 1..2) {
            // tap checks the button's placement on screen before clicking it.
            tap(activity.requireViewById(R.id.button_add_poll_option))
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

            // After each tap, the row count equals the taps so far, and the newest row's editor
            // lies inside the window.
            assertEquals(count, options.itemViewCount)
            assertOnScreen(options.getItemViewAt(count - 1)!!.requireViewById<EditText>(R.id.text_poll_editor))
        }
    }

    private fun tap(view: View) {
        assertOnScreen(view)
        view.performClick()
    }

    /**
     * Fails unless the view is shown, has a non-zero size, and its rectangle at its window
     * location fits inside the root view. For example, a 200 px tall view at y 1900 in a 2000 px
     * tall window fails, since 1900 + 200 > 2000.
     */
    private fun assertOnScreen(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        assertTrue("$view is ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$view at ${at[0]},${at[1]} is outside the ${window.width}x${window.height} window",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
    }

    @Test
    fun pickedTimeOptionStartsAnEventFromThePoll() {
        val group = PostJobsOnStandIn.group("Rowers")
        // Both options lie in the future, three and four days from now.
        val soon = Clock.System.now() + 3.days
        val post = runBlocking(Dispatchers.IO) {
            SdkKoin.get<PostRepository>().createPollPost(EditablePollPost(PollType.TIME).apply {
                groupId = group.id; question = "When?"
                this.options = listOf(EditedPollPost.TimeOption(timestamp = soon), EditedPollPost.TimeOption(timestamp = soon + 1.days))
            }.buildResult())
        }
        // A plain activity serves as the launcher so launch has an activity to start from, and the
        // started intent is read back from it.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PickTimePollActivity.launch(host, post.id)
        val activity = Robolectric.buildActivity(PickTimePollActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        // Waits until both options have loaded into the list.
        waitFor(100) { list.adapter.count == 2 }
        val second = post.poll.options[1] as TimePollOption
        // Lays out the rows so that performItemClick has a row to click.
        shadowOf(list).populateItems()  // the rows laid out, for the tap
        // Position 1 is the second option, the same as options[1] above, whose id the next intent
        // must carry.
        shadowOf(list).performItemClick(1)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateEventFromPollSelectRecipientsActivity::class.java.name, next.component!!.className)
        assertEquals(post.id, next.getStringExtra("post_gid"))
        assertEquals(second.id, next.getStringExtra(CreateEventFromPollSelectRecipientsActivity.EXTRA_OPTION_GID))
    }
}
