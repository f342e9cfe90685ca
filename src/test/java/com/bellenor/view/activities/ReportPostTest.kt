/*
 * Drives the report-a-post flow in Robolectric on data that PostJobsOnStandIn sets up, with start
 * before and stop after each test bracketing its use. Step 1 is built from an intent carrying the
 * post's id. The intent it starts is captured and built into step 3. Step 3's RESULT_OK is then
 * handed to step 1 by hand through receiveResult, because the two activities are built separately.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import com.bellenor.bellenor.R
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

/** Reporting a post as its menu opens the flow: the group's only admin goes straight to Bellenor, picks a reason and sends, and the flow closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportPostTest {

    @Before
    fun start() = PostJobsOnStandIn.start()

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun onlyAdminReportsToBellenor() {
        val post = PostJobsOnStandIn.plainPost(PostJobsOnStandIn.group("Rowers").id, "Trip")
        val step1 = Robolectric.buildActivity(ReportPostStep1Activity::class.java, ReportPostStep1Activity.createIntent(RuntimeEnvironment.getApplication(), post.id)).setup().get()
        // Hiding the admin row depends on the group's admins having loaded, so the test waits for
        // GONE before it asserts it.
        waitFor(100) { step1.requireViewById<View>(R.id.report_to_admin).visibility == View.GONE }
        assertEquals("the only admin has no admin to report to", View.GONE, step1.requireViewById<View>(R.id.report_to_admin).visibility)

        step1.requireViewById<View>(R.id.report_to_bellenor).performClick()
        val next = shadowOf(step1).nextStartedActivity
        assertEquals(ReportPostStep3Activity::class.java.name, next.component!!.className)
        // Building step 3 from the captured intent keeps every extra that step 1 chose to pass on.
        val step3 = Robolectric.buildActivity(ReportPostStep3Activity::class.java, next).setup().get()
        val send = step3.requireViewById<View>(R.id.efab_button)
        // Send starts disabled and must turn on only once a reason is clicked.
        assertFalse(send.isEnabled)
        step3.requireViewById<View>(R.id.inappropriate).performClick()
        // Idling the main looper runs any UI update posted by the click before the enabled check.
        ShadowLooper.idleMainLooper()
        assertTrue(send.isEnabled)
        send.performClick()
        waitFor(100) { step3.isFinishing }
        // The latest toast's text goes into the message, so a send that did not finish shows what
        // the screen reported.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), step3.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(step3).resultCode)
        // The sent report closes the whole flow.
        shadowOf(step1).receiveResult(next, Activity.RESULT_OK, null)
        assertTrue(step1.isFinishing)
    }
}
