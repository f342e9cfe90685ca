/*
 * Checks what NotificationsAdPositionCalculator.calculate returns for a ListView in three
 * situations. The list is either attached and laid out with no rows, attached with rows, or never
 * attached to a window. The private Rows adapter supplies TextView rows. calculatorOnScreen puts a
 * ListView with that adapter into a live activity and drains the main looper, so layout has run
 * before the calculator is built. A result of -1 means no ad, and 0 means the first slot.
 */
package com.bellenor.feature.ad.calculators

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.bellenor.feature.ad.AdPositionCalculator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Where the notifications list puts its ad: the calculator measures the list as laid out on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsAdPositionCalculatorTest {

    /**
     * Adapter of count plain text rows; item and id are the position itself, and getView reuses a
     * TextView convertView when one is passed.
     */
    private class Rows(private val count: Int) : BaseAdapter() {
        override fun getCount() = count
        override fun getItem(position: Int) = position
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
            (convertView as? TextView ?: TextView(parent.context)).apply { text = "row $position" }
    }

    /**
     * No-op listener; these tests call calculate directly and never wait for a condition change.
     */
    private val listener = object : AdPositionCalculator.OnConditionChangedListener {
        override fun onConditionChanged() {}
    }

    private fun calculatorOnScreen(rows: Int): NotificationsAdPositionCalculator {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listView = ListView(activity)
        val adapter = Rows(rows)
        listView.adapter = adapter
        activity.setContentView(listView)
        // Idling the main looper runs the pending layout pass, so the list has a size and child
        // views when calculate is called.
        shadowOf(Looper.getMainLooper()).idle()
        return NotificationsAdPositionCalculator(listView, adapter, listener)
    }

    @Test
    fun emptyListPutsTheAdFirst() {
        // With zero rows the laid-out list is empty, and the ad goes at position 0.
        assertEquals(0, calculatorOnScreen(0).calculate())
    }

    @Test
    fun rowsOfUnknownHeightGetNoAd() {
        // Three rows are laid out, yet the calculator answers -1, since it cannot rely on these
        // rows' heights.
        assertEquals(-1, calculatorOnScreen(3).calculate())
    }

    @Test
    fun listOffScreenGetsNoAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = Rows(0)
        // The ListView is never set as content, so it has no window or layout, and even an empty
        // adapter gets -1 instead of 0.
        assertEquals(-1, NotificationsAdPositionCalculator(ListView(activity).apply { this.adapter = adapter }, adapter, listener).calculate())
    }
}
