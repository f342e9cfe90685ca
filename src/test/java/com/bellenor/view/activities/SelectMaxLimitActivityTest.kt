/*
 * Starts SelectMaxLimitActivity through a helper that puts the min, max and current value into the
 * intent. With min 5 and max 10, a value of 7 shows as 7 and returns 7 on back. A value of 42,
 * outside the range, puts the picker on 4, the general_none slot just below min, and returns 0. A
 * min of 0 is expected to finish the screen at once with RESULT_CANCELED.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.NumberPicker
import com.bellenor.bellenor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Picking a maximum: the slot below the minimum is "none" and returns 0; a bad range closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectMaxLimitActivityTest {

    private fun start(min: Int, max: Int, value: Int) = Robolectric.buildActivity(SelectMaxLimitActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SelectMaxLimitActivity::class.java)
            .putExtra(SelectMaxLimitActivity.EXTRA_MIN_VALUE, min)
            .putExtra(SelectMaxLimitActivity.EXTRA_MAX_VALUE, max)
            .putExtra(SelectMaxLimitActivity.EXTRA_VALUE, value)).setup().get()

    @Test
    fun backReturnsThePickedValueOrZeroForNone() {
        val activity = start(5, 10, 7)
        val picker = activity.requireViewById<NumberPicker>(R.id.number_picker)
        // Since value 4 later shows as the picker's start, displayedValues[0] belongs to min - 1 =
        // 4, and its label must be general_none.
        assertEquals(activity.getString(R.string.general_none), picker.displayedValues[0])
        assertEquals(7, picker.value)
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A default of -1 tells a missing extra apart from the 0 that stands for none.
        assertEquals(7, shadowOf(activity).resultIntent.getIntExtra(SelectMaxLimitActivity.EXTRA_VALUE, -1))

        val none = start(5, 10, 42)
        assertEquals(4, none.requireViewById<NumberPicker>(R.id.number_picker).value)
        none.onBackPressed()
        assertEquals(0, shadowOf(none).resultIntent.getIntExtra(SelectMaxLimitActivity.EXTRA_VALUE, -1))
    }

    @Test
    fun aRangeBelowOneClosesWithoutResult() {
        val activity = start(0, 10, 3)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
