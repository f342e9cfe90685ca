/*
 * Builds LicensesActivity and checks that its list holds one row per license_titles entry plus
 * one. It also checks that the row at position 1 shows the first title and the first summary from
 * the string arrays.
 */
package com.bellenor.view.activities

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The licences screen lists every licence under its header, each with its title and summary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicensesActivityTest {

    @Test
    fun listsTheLicensesUnderTheHeader() {
        val app: Application = RuntimeEnvironment.getApplication()
        Runtime.initialize(app)
        val activity = Robolectric.buildActivity(LicensesActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(android.R.id.list)
        val titles = app.resources.getStringArray(R.array.license_titles)
        // The extra item sits at position 0, so the first licence is at position 1. For example,
        // 10 titles give 11 items.
        assertEquals(titles.size + 1, list.adapter!!.itemCount)

        list.measure(0, 0)
        // Laying out at 20000 px tall binds the first rows, so findViewHolderForAdapterPosition(1)
        // is not null.
        list.layout(0, 0, 1080, 20000)
        val first = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(titles[0], first.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(app.resources.getStringArray(R.array.license_summaries)[0], first.requireViewById<TextView>(R.id.summary).text.toString())
    }
}
