/*
 * Launches GroupResourceInfoActivity under Robolectric with a GroupFile built in memory, then
 * checks which labeled rows show and what their values say. Each test builds the file with file()
 * and opens it with launch(), which also takes an optional location. It then reads each row
 * through row() and value().
 */
package com.bellenor.view.activities

import android.app.Application
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.model.GroupResourceType
import com.bellenor.model.pojo.GroupFile
import com.bellenor.view.widgets.HorizontalLabeledTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupResourceInfoActivityTest {

    /**
     * Fixes the id, name, group and url, so each test varies only the type and the size. The size
     * is 0 unless a test passes one.
     */
    private fun file(type: GroupResourceType, size: Long = 0) = GroupFile().apply {
        id = "f1"
        name = "Season plan"
        groupId = "g1"
        this.type = type
        url = "https://example.org/plan"
        this.size = size
    }

    /**
     * The location may be null, as the image test passes it. setup() drives create, start and
     * resume, so the returned activity already has every row filled before any assertion reads it.
     */
    private fun launch(file: GroupFile, location: String?): GroupResourceInfoActivity {
        val context = RuntimeEnvironment.getApplication()
        // The labeled rows read the screen width through Runtime.
        Runtime.initialize(context)
        val intent = GroupResourceInfoActivity.createIntent(context, file, location)
        return Robolectric.buildActivity(GroupResourceInfoActivity::class.java, intent).setup().get()
    }

    private fun GroupResourceInfoActivity.row(id: Int) = findViewById<HorizontalLabeledTextView>(id)

    /**
     * Takes the row's child at index 1 as its value TextView, with the label before it. If
     * HorizontalLabeledTextView orders its children differently, this cast fails.
     */
    private fun HorizontalLabeledTextView.value() = (getChildAt(1) as TextView).text.toString()

    @Test
    fun aLinkShowsItsUrlInsteadOfASize() {
        val activity = launch(file(GroupResourceType.LINK), "Files/Plans")

        assertEquals("Season plan", activity.row(R.id.file_name).value())
        assertEquals(activity.getString(R.string.file_type_link), activity.row(R.id.file_kind).value())
        assertEquals("https://example.org/plan", activity.row(R.id.file_link).value())
        assertEquals("Files/Plans", activity.row(R.id.file_location).value())
        assertEquals(View.GONE, activity.row(R.id.file_size).visibility)
        // Not a folder, no creation time and no creator: those rows are hidden.
        assertEquals(View.GONE, activity.row(R.id.file_items).visibility)
        assertEquals(View.GONE, activity.row(R.id.file_create_time).visibility)
        assertEquals(View.GONE, activity.row(R.id.file_creator).visibility)
    }

    @Test
    fun aFileShowsItsSizeInDecimalUnits() {
        // The size row expects "2.5 MB" for 2,500,000 bytes: 2,500,000 / 1,000,000 = 2.5. Steps of
        // 1024 would give 2,500,000 / 1,048,576 ≈ 2.4 instead.
        val activity = launch(file(GroupResourceType.IMAGE, size = 2_500_000), null)

        assertEquals(activity.getString(R.string.file_type_image), activity.row(R.id.file_kind).value())
        assertEquals("2.5 MB", activity.row(R.id.file_size).value())
        assertEquals(View.GONE, activity.row(R.id.file_link).visibility)
    }
}
