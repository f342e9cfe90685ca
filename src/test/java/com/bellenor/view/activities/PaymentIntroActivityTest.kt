/*
 * Builds PaymentIntroActivity under a plain Application and presses the intro button on its first
 * and last pages. The first test checks that the pager has four pages and shows page 1's heading
 * and Next label. It also checks that pressing Next moves to index 1 without finishing or storing
 * a seen version. The second test jumps to index 3 and checks that the button there finishes with
 * RESULT_OK and stores INTRO_VERSION as seen.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bellenor.bellenor.R
import com.bellenor.view.fragments.intro.IntroFragment
import com.bellenor.view.fragments.intro.PaymentIntroPage1
import com.bellenor.view.fragments.intro.PaymentIntroPage4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment intro: its pages show their texts, Next walks them, the last one closes the intro as seen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentIntroActivityTest {

    /**
     * Returns the view of the one fragment of type F the fragment manager holds; single fails if
     * that page was never created or is held twice.
     */
    private inline fun <reified F : IntroFragment> PaymentIntroActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    @Test
    fun theFirstPageShowsItsTextsAndNextMovesOn() {
        val activity = Robolectric.buildActivity(PaymentIntroActivity::class.java).setup().get()
        // Idling the main looper lets the pager's fragments attach, so page() can find them.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.requireViewById<ViewPager>(R.id.viewpager)
        assertEquals(4, pager.adapter!!.count)

        val page = activity.page<PaymentIntroPage1>()
        assertEquals(activity.getString(R.string.payment_intro_slide_1_title),
            page.requireViewById<TextView>(R.id.intro_heading).text.toString())
        assertEquals(activity.getString(R.string.general_next), page.requireViewById<TextView>(R.id.intro_button).text.toString())

        page.requireViewById<View>(R.id.intro_button).performClick()
        assertEquals(1, pager.currentItem)
        assertFalse(activity.isFinishing)
        // A seen version of 0 shows that moving past page 1 records nothing.
        assertEquals(0, PaymentIntroActivity.getSeenVersion(activity))
    }

    @Test
    fun theLastPageClosesTheIntroAsSeen() {
        val activity = Robolectric.buildActivity(PaymentIntroActivity::class.java).setup().get()
        // Jumping straight to the last index and then idling creates PaymentIntroPage4 without
        // clicking through the earlier pages.
        activity.requireViewById<ViewPager>(R.id.viewpager).currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()

        activity.page<PaymentIntroPage4>().requireViewById<View>(R.id.intro_button).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(PaymentIntroActivity.INTRO_VERSION, PaymentIntroActivity.getSeenVersion(activity))
    }
}
