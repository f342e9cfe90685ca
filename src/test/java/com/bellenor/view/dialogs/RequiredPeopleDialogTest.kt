/*
 * Opens RequiredPeopleDialog, sets 3 and then 51, and presses OK. The callback must receive 3,
 * together with the plural label for three people.
 */
package com.bellenor.view.dialogs

import android.app.Application
import android.content.DialogInterface
import com.bellenor.bellenor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Required people: OK reports the picked count with its label; a count beyond 50 is ignored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequiredPeopleDialogTest {

    @Test
    fun okReportsThePickedCount() {
        val context: Application = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.Bellenor_Theme)
        var picked: Pair<Int, String>? = null
        val dialog = RequiredPeopleDialog.create(context) { value, text -> picked = value to text }
        dialog.show()
        dialog.setCurrentValue(3)
        // 51 is beyond the allowed 50, so this call must leave the value at 3.
        dialog.setCurrentValue(51)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The expected label is resolved from the same plurals resource, so the assertion holds in
        // any locale.
        assertEquals(3 to context.resources.getQuantityString(R.plurals.x_persons, 3, 3), picked)
    }
}
