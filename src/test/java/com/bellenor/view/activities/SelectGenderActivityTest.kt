/*
 * Opens SelectGenderActivity with no preset gender, after initializing Runtime on the application.
 * The efab Done button must be disabled until the male option is clicked. Done then finishes with
 * RESULT_OK and Gender.MALE, read back through getEnum.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.ui.navigation.getEnum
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
import org.robolectric.shadows.ShadowLooper

/** Picking a gender: Done stays off until one is picked, then returns it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectGenderActivityTest {

    @Test
    fun doneReturnsThePickedGender() {
        val app: Application = RuntimeEnvironment.getApplication()
        Runtime.initialize(app)
        val intent = SelectGenderActivity.createIntent(app, SelectGenderActivity::class.java, null)
        val activity = Robolectric.buildActivity(SelectGenderActivity::class.java, intent).setup().get()
        // Idling the main looper runs work posted during setup before Done's state is read; the
        // idle after the click does the same for the enabled check.
        ShadowLooper.idleMainLooper()
        val done = activity.requireViewById<View>(R.id.efab_button)
        assertFalse(done.isEnabled)

        activity.requireViewById<View>(R.id.option_male).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(done.isEnabled)
        done.performClick()

        // No wait comes before this check, so the finish is expected to happen within Done's
        // click.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(Gender.MALE, shadowOf(activity).resultIntent.getEnum<Gender>(SelectGenderActivity.EXTRA_GENDER))
    }
}
