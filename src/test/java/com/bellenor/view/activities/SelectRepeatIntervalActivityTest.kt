/*
 * Opens SelectRepeatIntervalActivity with BIWEEKLY and checks that, of the weekly, biweekly and
 * monthly check icons, only the biweekly one is checked. A click on the monthly row must finish
 * the screen right away with RESULT_OK.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.series.RepeatInterval
import com.bellenor.view.widgets.RadioView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A series' repeat interval: the given one is checked, a tap returns the picked one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectRepeatIntervalActivityTest {

    @Test
    fun showsTheGivenIntervalAndReturnsThePickedOne() {
        val intent = SelectRepeatIntervalActivity.createIntent(RuntimeEnvironment.getApplication(), RepeatInterval.BIWEEKLY)
        val activity = Robolectric.buildActivity(SelectRepeatIntervalActivity::class.java, intent).setup().get()
        // Reading the three icons in a fixed order lets one list comparison cover all of them.
        val checked = listOf(R.id.check_icon_weekly, R.id.check_icon_biweekly, R.id.check_icon_monthly)
            .map { activity.requireViewById<RadioView>(it).isChecked }
        assertEquals(listOf(false, true, false), checked)

        activity.requireViewById<View>(R.id.monthly).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The interval comes back as the enum constant's name in a string extra.
        assertEquals("MONTHLY", shadowOf(activity).resultIntent.getStringExtra(SelectRepeatIntervalActivity.EXTRA_REPEAT_INTERVAL))
    }
}
