/*
 * Opens the time-in-advance picker at two days before, 9:30, then picks the first entry of the
 * days dialog and checks the label and the value returned on back. It runs without a server, on a
 * plain Application, and initializes the app's Runtime first.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.model.pojo.TimeInAdvance
import com.bellenor.sdk.ui.navigation.IntentCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A reminder's time in advance: the days picker sets the days, back returns the edited value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickTimeInAdvanceActivityTest {

    private fun View.findList(): RecyclerView? = this as? RecyclerView
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findList() } }

    @Test
    fun pickingSameDayIsReturnedOnBack() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        // TimeInAdvance(2, 9, 30) holds days, hour and minute, which are read back in that order
        // at the end.
        val intent = PickTimeInAdvanceActivity.createIntent(RuntimeEnvironment.getApplication(), TimeInAdvance(2, 9, 30))
        val activity = Robolectric.buildActivity(PickTimeInAdvanceActivity::class.java, intent).setup().get()
        val days = activity.requireViewById<TextView>(R.id.days_before_text)
        // The initial label is the days plural formatted for 2.
        assertEquals(activity.resources.getQuantityString(R.plurals.general_time_interval_days_before, 2, 2), days.text.toString())

        activity.requireViewById<View>(R.id.days_before).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's list is found by a depth-first search for the first RecyclerView, not by
        // id.
        val list = dialog.window!!.decorView.findList()!!
        list.measure(0, 0)
        // The dialog's list has no size until it is measured and laid out, and without layout it
        // holds no view holders to click. The 500×2000 bounds leave room for the first row.
        list.layout(0, 0, 500, 2000)
        // Position 0 is the same-day entry, as the label check after confirming shows.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.general_same_day), days.text.toString())

        // Back returns RESULT_OK with the edited value. Only the days change, from 2 to 0, while
        // 9:30 stays.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = IntentCompat.getLargeData<TimeInAdvance>(shadowOf(activity).resultIntent, PickTimeInAdvanceActivity.EXTRA_TIME_IN_ADVANCE)!!
        assertEquals(listOf(0, 9, 30), listOf(result.days, result.hour, result.minute))
    }
}
