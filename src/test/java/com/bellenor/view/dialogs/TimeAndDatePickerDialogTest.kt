/*
 * Runs a signed-in app on a fixed phone-sized screen, so view sizes and positions can be checked
 * against real window bounds. The test creates an event in a new group, opens its editor as a
 * visible activity and taps Starts. In the picker dialog that opens, each tab, each date wheel and
 * the Set button must be shown at a nonzero size inside the dialog window. The test then moves the
 * date two months ahead and checks the editor's start date and its summary text.
 */
package com.bellenor.view.dialogs

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.domain.session.Me
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.activities.BellenorEditActivity
import com.bellenor.view.activities.newEventInNewGroup
import com.bellenor.view.widgets.BellenorDatePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/**
 * The event editor's Starts opens the date and time picker; its tabs, the day, month and year and Set stand in the
 * dialog with a size (the date tab's mark took it all), and the date set there is the editor's new start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-420dpi")
class TimeAndDatePickerDialogTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun aPickedDateIsTheEditorsStart() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        // visible() attaches the activity's window so views get real sizes and positions; without
        // it, assertTappable would see zero sizes.
        val editor = Robolectric.buildActivity(BellenorEditActivity::class.java,
            BellenorEditActivity.createIntent(RuntimeEnvironment.getApplication(), event)).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val starts = editor.requireViewById<View>(R.id.start_time)
        assertTappable(starts, editor.window.decorView)
        starts.performClick()
        ShadowLooper.idleMainLooper()

        // The picker is taken as the latest dialog Robolectric recorded; the cast fails if Starts
        // opened anything else.
        val dialog = ShadowDialog.getLatestDialog() as TimeAndDatePickerDialog
        val window = dialog.window!!.decorView
        for (id in intArrayOf(R.id.tab_date, R.id.tab_time, R.id.day_picker, R.id.month_picker, R.id.year_picker)) {
            assertTappable(dialog.findViewById(id)!!, window)
        }
        // Calendar.add rolls over into the next year when needed. If the target month is shorter,
        // the day is clamped, so the 31st plus two months can land on that month's last day.
        val day = Calendar.getInstance(Me.timeZone).apply { add(Calendar.MONTH, 2) }
        dialog.findViewById<BellenorDatePicker>(R.id.date_picker)!!
            .updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        val set = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Set must also lie within the dialog's window before it is pressed.
        assertTappable(set, window)
        set.performClick()
        ShadowLooper.idleMainLooper()

        // The start is read in Me.timeZone, the same zone used to build day, so the year, month
        // and day fields are compared in one zone.
        val start = Calendar.getInstance(Me.timeZone).apply { timeInMillis = editor.eventStartTimestamp }
        assertEquals(listOf(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]),
            listOf(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH]))
        // The Starts summary must show the new start exactly as DatetimeFormatter's default
        // formats it with true.
        assertEquals(DatetimeFormatter.getDefault().formatDateAndTime(editor.eventStartTimestamp, true),
            starts.requireViewById<TextView>(R.id.summary).text.toString())
    }

    /**
     * A view counts as tappable when it is shown, has positive width and height, and its
     * window-relative rectangle lies fully inside the window. On failure, the message names the
     * view's resource entry, its size and its position.
     */
    private fun assertTappable(view: View, window: View) {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        assertTrue("${view.resources.getResourceEntryName(view.id)} ${view.width}x${view.height} at ${at.toList()}",
            view.isShown && view.width > 0 && view.height > 0 &&
                at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
    }
}
