/*
 * Walks the two-factor flow of ComposeMeActivity through ScreenDriver, finding fields by their
 * resource-id tags, then typing and clicking. enableWithThePhone signs up, opens the EditSecurity
 * route and submits the phone, leaving the code screen open; each test starts from it. Codes come
 * from SdkOnStandIn.lastCode. Results are checked both on screen and through
 * ProfileApi.getMyProfile. There is no @Before, so sign-up happens inside the helper, and
 * stopSignedIn ends each test.
 */
package com.bellenor.view.activities

import com.bellenor.compose.ScreenDriver
import com.bellenor.bellenor.R
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.di.SdkKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** Two-factor authentication from the security settings: on with a phone number and the code sent to it, then off with a new code. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ComposeMeActivityTfaTest {

    @After
    fun stop() = ScreenDriver.stopSignedIn()

    @Test
    fun tfaIsTurnedOnAndOffWithTheCodesSent() {
        val screen = enableWithThePhone()
        val app = RuntimeEnvironment.getApplication()
        // Finding the code editor first confirms the code screen is shown before its description
        // text is looked up.
        screen.tagged("com.bellenor.bellenor:id/code_editor")
        assertNotNull("the code screen names the phone", screen.text(app.getString(R.string.tfa_code_sent_description, "+4740612345")))
        enterCode(screen)
        assertNotNull(screen.awaitText(app.getString(R.string.tfa_enabled_confirmation_title)))
        // The profile holds the number in full international form: the country code and the local
        // number joined together.
        assertEquals("+4740612345", runBlocking { SdkKoin.get<ProfileApi>().getMyProfile() }.twoFactorPhoneNumber)
        screen.click(screen.text(app.getString(R.string.general_ok)))

        // Turning the feature off needs a fresh code. enterCode reads lastCode again at this
        // point, after the disable request.
        screen.click(screen.tagged("com.bellenor.bellenor:id/tfa_button_disable"))
        enterCode(screen)
        assertNotNull(screen.awaitText(app.getString(R.string.tfa_disabled_confirmation_title)))
        // Once disabled, the profile keeps no two-factor number at all: null, not an empty string.
        assertNull(runBlocking { SdkKoin.get<ProfileApi>().getMyProfile() }.twoFactorPhoneNumber)
    }

    @Test
    fun cancelClosesTheOutOfAttemptsDialog() {
        val screen = enableWithThePhone()
        val app = RuntimeEnvironment.getApplication()
        // Every digit of the code sent, one up: a wrong code; the stand-in refuses the check after five (MAX_FAILURES).
        val wrong = SdkOnStandIn.lastCode().map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        // Each of the five wrong tries shows the wrong-code alert, which is dismissed with OK
        // before the next try. The sixth try then raises the too-many-attempts dialog instead.
        repeat(5) {
            screen.type(screen.tagged("com.bellenor.bellenor:id/code_editor"), wrong)
            screen.click(screen.tagged("com.bellenor.bellenor:id/button_validate"))
            screen.awaitText(app.getString(R.string.alert_wrong_verification_code_title))
            screen.click(screen.text(app.getString(R.string.general_ok)))
        }
        screen.type(screen.tagged("com.bellenor.bellenor:id/code_editor"), wrong)
        screen.click(screen.tagged("com.bellenor.bellenor:id/button_validate"))
        val title = app.getString(R.string.too_many_unsuccessful_logins_title)
        screen.awaitText(title)

        // awaitText returns the Cancel node once it shows, and fingerTap then taps it.
        fingerTap(screen.awaitText(app.getString(R.string.general_action_cancel)))
        // until keeps checking until the title is gone and reports whether that happened, so the
        // assertion fails if the dialog stays up.
        assertTrue("Cancel leaves the out-of-attempts dialog up", screen.until { screen.text(title) == null })
    }

    /** Signed up, Edit security → Enable with +47 40612345 → Next: the screen for the code sent to that phone. */
    private fun enableWithThePhone(): ScreenDriver {
        ScreenDriver.signUpInStartedApp()
        val intent = ComposeMeActivity.createIntent(RuntimeEnvironment.getApplication(), BellenorRoute.EditSecurity)
        val screen = ScreenDriver(Robolectric.buildActivity(ComposeMeActivity::class.java, intent).setup().get())
        screen.click(screen.tagged("com.bellenor.bellenor:id/tfa_button_enable"))
        // The country code and the local number go into separate fields.
        screen.type(screen.tagged("com.bellenor.bellenor:id/edit_text"), "+47")
        screen.type(screen.tagged("com.bellenor.bellenor:id/phone_number_editor"), "40612345")
        screen.click(screen.tagged("com.bellenor.bellenor:id/button_next"))
        return screen
    }

    /** The code screen, once it shows: the code the stand-in sent last, then Next. */
    private fun enterCode(screen: ScreenDriver) {
        screen.type(screen.tagged("com.bellenor.bellenor:id/code_editor"), SdkOnStandIn.lastCode())
        screen.click(screen.tagged("com.bellenor.bellenor:id/button_validate"))
    }
}
