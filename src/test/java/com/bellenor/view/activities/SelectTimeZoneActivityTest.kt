/*
 * Tests the time-zone picker in Robolectric. On setup the full list loads, and typing
 * "europe/oslo" into the search field narrows it to the single row "Europe/Oslo", so the filter
 * ignores case for this input. Tapping that row finishes the screen with RESULT_OK and the zone id
 * in the "selected_timezone_id" extra.
 */
package com.bellenor.view.activities

import android.app.Application
import org.robolectric.annotation.Config
import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectTimeZoneActivityTest {

    @Test
    fun searchNarrowsTheListAndAClickReturnsTheZone() {
        val activity = Robolectric.buildActivity(SelectTimeZoneActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(android.R.id.list)
        assertTrue(list.adapter!!.itemCount > 100)

        activity.findViewById<EditText>(R.id.search_editor).setText("europe/oslo")
        // Runs the main-thread work queued by the text change before the adapter's count is read.
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = list.adapter!!
        assertEquals(1, adapter.itemCount)
        // Row 0 is created and bound by hand instead of waiting for layout, so its itemView shows
        // the filtered zone and can be clicked directly.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals("Europe/Oslo", holder.itemView.requireViewById<TextView>(R.id.timezone_id).text.toString())

        holder.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Europe/Oslo", shadowOf(activity).resultIntent.getStringExtra("selected_timezone_id"))
        assertTrue(activity.isFinishing)
    }
}
