/*
 * Shows HourMinutesPickerDialog at 2 hours 37 minutes with no remove listener, and checks that no
 * Remove button is visible. It then presses OK and reads back what the listener received.
 */
package com.bellenor.view.dialogs

import android.app.Application
import android.content.DialogInterface
import com.bellenor.bellenor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Hours and minutes in advance: minutes snap down to 5-minute steps; without a remove listener there is no Remove. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HourMinutesPickerDialogTest {

    @Test
    fun okReportsTheTimeInFiveMinuteSteps() {
        val context: Application = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.Bellenor_Theme)
        var picked: Pair<Int, Int>? = null
        val dialog = HourMinutesPickerDialog(context, 2, 37, object : HourMinutesPickerDialog.OnHourMinutesPickedListener {
            override fun onHourMinutesPicked(hours: Int, minutes: Int) { picked = hours to minutes }
        }, null)
        dialog.show()
        // The neutral button may be absent, or present but hidden; either case counts as having no
        // Remove.
        assertNull(dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.takeIf { it.visibility == android.view.View.VISIBLE })

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // 37 minutes snaps down to 35, the nearest lower multiple of 5; the hours stay at 2.
        assertEquals(2 to 35, picked)
    }
}
