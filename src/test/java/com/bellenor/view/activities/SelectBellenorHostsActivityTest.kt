/*
 * Checks that SelectBellenorHostsActivity, opened with only a list holding "p1" and every other
 * argument null, starts with no hosts selected. Pressing back must finish it with RESULT_CANCELED.
 * Runtime is first initialized with a plain hosting activity, which also serves as the context for
 * createIntent.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import com.bellenor.Runtime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectBellenorHostsActivityTest {

    @Test
    fun backWithNoHostPickedClosesWithoutResult() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Runtime.initialize(host)
        val intent = SelectBellenorHostsActivity.createIntent(host, null, null, null, arrayListOf("p1"), null)

        val activity = Robolectric.buildActivity(SelectBellenorHostsActivity::class.java, intent).setup().get()
        assertEquals(0, activity.selectedHostsCount)
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
