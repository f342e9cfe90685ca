/*
 * Tests ChangeProfileNameActivity for a signed-up account. The activity is started with a plain
 * Intent that carries no extras, so the prefilled names must come from the account itself. The
 * saved name is read back through ProfileApi from Koin, not from the screen, and
 * ScreenDriver.stopApp runs after each test.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.di.SdkKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** Changing my name as the edit-profile screen opens it: prefilled, Save off for a blank name, then the trimmed name is saved. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChangeProfileNameActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun saveSendsTheTrimmedNameAndFinishes() {
        ScreenDriver.signUpInStartedApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeProfileNameActivity::class.java)
        val activity = Robolectric.buildActivity(ChangeProfileNameActivity::class.java, intent).setup().get()
        val first = activity.requireViewById<EditText>(R.id.first_name_editor)
        val last = activity.requireViewById<EditText>(R.id.last_name_editor)
        val save = activity.requireViewById<View>(R.id.efab_button)
        // Ada and Berg are the names the account holds after sign-up.
        assertEquals("Ada", first.text.toString())
        assertEquals("Berg", last.text.toString())

        // A last name made only of spaces counts as blank; once the looper has run the field's
        // change handling, Save is disabled.
        last.setText("   ")
        ShadowLooper.idleMainLooper()
        assertFalse(save.isEnabled)
        // Both names are padded with spaces; the server is expected to receive them trimmed to
        // Grace and Hopper.
        first.setText(" Grace ")
        last.setText(" Hopper ")
        ShadowLooper.idleMainLooper()
        save.performClick()
        // The save completes asynchronously, so the test waits for isFinishing before checking the
        // result.
        waitFor(100) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = runBlocking { SdkKoin.get<ProfileApi>().getMyProfile() }
        assertEquals("Grace" to "Hopper", saved.firstName to saved.lastName)
    }
}
