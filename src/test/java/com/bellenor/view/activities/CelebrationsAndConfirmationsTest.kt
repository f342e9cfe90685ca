/*
 * Runs two Robolectric activity tests. The celebration test follows the real launch path: it takes
 * the Intent that CelebrationActivity.launch starts from a plain host activity, builds the
 * celebration from that Intent, and reads the screen through its Compose semantics tree. The
 * confirmation test builds its screen straight from createIntent and reads its classic views. The
 * celebration test depends on order: the GROUP never-shown state is read before the screen is
 * built, because building it is expected to clear that state.
 */
package com.bellenor.view.activities

import com.bellenor.compose.ScreenDriver
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.bellenor.bellenor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The first-time celebration shows its type's text once and OK closes it; the success confirmation shows what it was given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CelebrationsAndConfirmationsTest {

    /** Compose's snapshot announcer and main dispatcher made again for this test (see ScreenDriver). */
    @Before
    fun renewCompose() = ScreenDriver.renewComposeGlobals()

    @Test
    fun aGroupCelebrationIsShownOnceAndOkClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        // Precondition: a fresh application has not shown the GROUP celebration, so the later
        // false check shows that building the screen changed it.
        assertTrue(CelebrationActivity.isNeverShown(app, CelebrationType.GROUP))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CelebrationActivity.launch(host, CelebrationType.GROUP)
        // The Intent that launch started is taken from the host's shadow, so the celebration gets
        // exactly the extras launch put in.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(CelebrationActivity::class.java, intent).setup().get()
        // Runs work posted to the main looper so the screen has settled before its semantics are
        // read.
        ShadowLooper.idleMainLooper()

        val nodes = nodes(activity.window.decorView)
        // Flattens the Text property of every node into one list of strings.
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The whole list is the assertion message, so a failure prints everything that was shown.
        assertTrue(texts.toString(), app.getString(R.string.group_create_confirmation_first_time_description) in texts)
        assertFalse(CelebrationActivity.isNeverShown(app, CelebrationType.GROUP))
        // Only GROUP is marked and BELLENOR_ADHOC stays never-shown, so the flag is kept per type.
        assertTrue(CelebrationActivity.isNeverShown(app, CelebrationType.BELLENOR_ADHOC))

        // The OK button is found by its test tag and clicked through its semantics OnClick action;
        // single fails if no node or several nodes carry that tag.
        nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == "com.bellenor.bellenor:id/button_ok" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSuccessConfirmationShowsItsTextsAndOkReturnsOk() {
        // The title and message go in through createIntent and are read back from the title and
        // message views.
        val intent = SuccessConfirmationActivity.createIntent(RuntimeEnvironment.getApplication(), "Paid", "Thanks for paying")
        val activity = Robolectric.buildActivity(SuccessConfirmationActivity::class.java, intent).setup().get()
        assertEquals("Paid", activity.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals("Thanks for paying", activity.requireViewById<TextView>(R.id.message).text.toString())

        activity.requireViewById<View>(R.id.button_ok).performClick()
        assertTrue(activity.isFinishing)
        // OK must both finish the screen and set RESULT_OK, which the activity's shadow records.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /**
     * Walks the view tree depth-first. A Compose root returns all its merged semantics nodes, a
     * view group joins its children's results in child order, and any other view adds nothing.
     * RootForTest is checked first because a Compose root is also a ViewGroup and would otherwise
     * be walked as plain children.
     */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }
}
