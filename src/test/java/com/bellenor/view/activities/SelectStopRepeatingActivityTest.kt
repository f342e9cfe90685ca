/*
 * Initializes Runtime, builds a start at 18:30:00 in the user's time zone, and opens
 * SelectStopRepeatingActivity with 0 as the current stop time and that start. The date picker
 * container is hidden at first and shown after a finger tap on the on-date option. The day set on
 * the picker must come back, on back press, as the start moved to that day.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.DatePicker
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.session.Me
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A series' stop date: "never" first; a finger's tap on the "on a date" row, in a phone-sized window, opens the picker, and the
 * picked day returns that day at the series' start time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h731dp-420dpi")
class SelectStopRepeatingActivityTest {

    @Test
    fun pickedDayKeepsTheStartTime() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        // set leaves the milliseconds from getInstance in place, but the expected value later
        // comes from this same calendar, so they match.
        val start = Calendar.getInstance(Me.timeZone).apply { set(2027, Calendar.MARCH, 1, 18, 30, 0) }
        // With 0 as the stop timestamp, the test expects the never option, with the picker hidden.
        val intent = SelectStopRepeatingActivity.createIntent(RuntimeEnvironment.getApplication(), 0L, start.timeInMillis)
        val activity = Robolectric.buildActivity(SelectStopRepeatingActivity::class.java, intent).setup().get()
        val picker = activity.requireViewById<View>(R.id.date_picker_container)
        assertEquals(View.GONE, picker.visibility)

        fingerTap(activity.requireViewById(R.id.option_on_date))
        waitFor { picker.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, picker.visibility)
        // updateDate sets the day directly, without driving the picker's own controls.
        activity.requireViewById<DatePicker>(R.id.date_picker).updateDate(2027, Calendar.MAY, 10)
        activity.onBackPressed()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Only year, month and day change, so the expected timestamp keeps 18:30 and the same
        // milliseconds.
        start.set(2027, Calendar.MAY, 10)
        assertEquals(start.timeInMillis, shadowOf(activity).resultIntent.getLongExtra(SelectStopRepeatingActivity.EXTRA_LAST_START_TIMESTAMP, -1))
    }
}
