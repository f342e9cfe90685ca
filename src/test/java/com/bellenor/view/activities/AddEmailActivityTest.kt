/*
 * Checks AddEmailActivity for a signed-up account. A text without "@" keeps Save disabled. A
 * padded valid address is saved and returned trimmed in the result extra. It is also stored on the
 * server as an unverified, non-primary contact point, and it is what ScreenDriver.lastSentTo()
 * reports.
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

/** Adding an e-mail address: Save stays off for a malformed one; a valid one is added unverified with a code sent to it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddEmailActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun aValidAddressIsAddedAndSentACode() {
        ScreenDriver.signUpInStartedApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddEmailActivity::class.java)
        val activity = Robolectric.buildActivity(AddEmailActivity::class.java, intent).setup().get()
        val editor = activity.requireViewById<EditText>(R.id.email_editor)
        val save = activity.requireViewById<View>(R.id.efab_button)
        editor.setText("ada.example.org")
        // Runs posted main-thread work, so the button's state reflects the new text before it is
        // read.
        ShadowLooper.idleMainLooper()
        assertFalse(save.isEnabled)

        editor.setText(" ada@example.org ")
        ShadowLooper.idleMainLooper()
        save.performClick()
        waitFor(100) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("ada@example.org", shadowOf(activity).resultIntent.getStringExtra(AddEmailActivity.EXTRA_ADDED_EMAIL))
        // single() fails the test if the address is missing or stored twice.
        val added = runBlocking { SdkKoin.get<ProfileApi>().getContactPoints() }.single { it.emailAddress == "ada@example.org" }
        assertFalse(added.verified || added.primary)
        assertEquals("ada@example.org", ScreenDriver.lastSentTo())
    }
}
