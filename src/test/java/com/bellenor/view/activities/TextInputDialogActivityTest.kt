/*
 * A single test opens TextInputDialogActivity through createIntent with the e-mail flag and a
 * caller's own extra, "row" = 3. It then types into the AlertDialog the activity shows. The
 * positive button's enabled state follows the typed text. Clicking it ends the activity with
 * RESULT_OK and a result intent that holds the trimmed text and the caller's extra.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The e-mail input dialog: Save waits for a valid address and returns it trimmed, with the caller's extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextInputDialogActivityTest {

    @Test
    fun saveReturnsTheValidatedAddress() {
        val intent = TextInputDialogActivity.createIntent(RuntimeEnvironment.getApplication(), "E-mail", null, null, false)
            .putExtra(TextInputDialogActivity.EXTRA_EMAIL_EXPECTED, true).putExtra("row", 3)
        val activity = Robolectric.buildActivity(TextInputDialogActivity::class.java, intent).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val save = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Disabled while the field is empty.
        assertFalse(save.isEnabled)

        val input = dialog.findViewById<EditText>(R.id.input_text)!!
        // "ada@" has no domain, so Save stays disabled.
        input.setText("ada@")
        assertFalse(save.isEnabled)
        // The surrounding spaces don't block Save, and they are gone from the result.
        input.setText(" ada@example.org ")
        assertTrue(save.isEnabled)
        save.performClick()
        // Runs whatever the click posted to the main looper before the result is read.
        ShadowLooper.idleMainLooper()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("ada@example.org" to 3, result.getStringExtra(TextInputDialogActivity.EXTRA_TEXT) to result.getIntExtra("row", 0))
        assertTrue(activity.isFinishing)
    }
}
