/*
 * Walks the intro tour end to end under Robolectric. It starts the app and builds
 * MainIntroActivity. For each of the three pages, the loop checks that the pager sits on that
 * page's index and then clicks its intro button. After the third click, the activity must be
 * finishing and must have started LaunchActivity with the from_main_intro extra set, and the
 * stored seen version must equal INTRO_VERSION. stop() stops the app the test started.
 */
package com.bellenor.view.activities

import androidx.viewpager.widget.ViewPager
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.view.fragments.intro.MainIntroPage1
import com.bellenor.view.fragments.intro.MainIntroPage2
import com.bellenor.view.fragments.intro.MainIntroPage3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** The app's intro tour: Next through its three pages, then Get started records the tour as seen and hands over to the launcher. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainIntroActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun goingThroughThePagesEndsAtTheLauncher() {
        ScreenDriver.startApp()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainIntroActivity::class.java).setup().get()
        val pager = activity.requireViewById<ViewPager>(R.id.viewpager)
        // The list order matters: index i must be both the pager's current item and the page whose
        // button is clicked, so page 1 sits at 0 and page 3 at 2.
        for ((index, page) in listOf(MainIntroPage1::class.java, MainIntroPage2::class.java, MainIntroPage3::class.java).withIndex()) {
            assertEquals(index, pager.currentItem)
            // single fails if the fragment manager holds none, or more than one, fragment of that
            // class.
            val shown = activity.supportFragmentManager.fragments.single { it.javaClass == page }
            shown.requireView().requireViewById<android.view.View>(R.id.intro_button).performClick()
            // Idling the main looper runs work the click posted, such as the page change, before
            // the next pass asserts the pager position.
            ShadowLooper.idleMainLooper()
        }

        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("from_main_intro", false))
        assertEquals(MainIntroActivity.INTRO_VERSION, MainIntroActivity.getSeenVersion(app))
    }
}
