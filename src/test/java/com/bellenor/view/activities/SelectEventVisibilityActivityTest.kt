/*
 * Opens SelectEventVisibilityActivity with ALL as the current visibility and a caller's own "row"
 * extra of 2. A click on the invitees option must finish the screen at once with RESULT_OK,
 * INVITEES as the visibility and the row extra carried back.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import com.bellenor.bellenor.R
import com.bellenor.db.schema.type.EventVisibility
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

/** An event's visibility: the given one is checked, a tap returns the picked one with the caller's extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectEventVisibilityActivityTest {

    @Test
    fun returnsThePickedVisibility() {
        val intent = SelectEventVisibilityActivity.createIntent(RuntimeEnvironment.getApplication(), EventVisibility.ALL).putExtra("row", 2)
        val activity = Robolectric.buildActivity(SelectEventVisibilityActivity::class.java, intent).setup().get()
        // The checked state is read from the option's check icon, not from its row.
        assertTrue(activity.requireViewById<RadioView>(R.id.option_all_check_icon).isChecked)

        activity.requireViewById<View>(R.id.option_invitees).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // Pairing both values makes one assertion report both if either differs; the 0 default of
        // getIntExtra would reveal a row extra that was dropped.
        assertEquals(EventVisibility.INVITEES to 2,
            result.getSerializableExtra(SelectEventVisibilityActivity.EXTRA_VISIBILITY) to result.getIntExtra("row", 0))
    }
}
