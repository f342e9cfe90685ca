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
        ScreenDriver.signUpInStartedApp()
        val app = RuntimeEnvironment.getApplication()
        val intent = ComposeMeActivity.createIntent(app, BellenorRoute.EditSecurity)
        val screen = ScreenDriver(Robolectric.buildActivity(ComposeMeActivity::class.java, intent).setup().get())
        screen.click(screen.tagged("com.bellenor.bellenor:id/tfa_button_enable"))
        screen.type(screen.tagged("com.bellenor.bellenor:id/edit_text"), "+47")
        screen.type(screen.tagged("com.bellenor.bellenor:id/phone_number_editor"), "40612345")
        screen.click(screen.tagged("com.bellenor.bellenor:id/button_next"))
        screen.tagged("com.bellenor.bellenor:id/code_editor")
        assertNotNull("the code screen names the phone", screen.text(app.getString(R.string.tfa_code_sent_description, "+4740612345")))
        enterCode(screen)
        assertNotNull(screen.awaitText(app.getString(R.string.tfa_enabled_confirmation_title)))
        assertEquals("+4740612345", runBlocking { SdkKoin.get<ProfileApi>().getMyProfile() }.twoFactorPhoneNumber)
        screen.click(screen.text(app.getString(R.string.general_ok)))

        screen.click(screen.tagged("com.bellenor.bellenor:id/tfa_button_disable"))
        enterCode(screen)
        assertNotNull(screen.awaitText(app.getString(R.string.tfa_disabled_confirmation_title)))
        assertNull(runBlocking { SdkKoin.get<ProfileApi>().getMyProfile() }.twoFactorPhoneNumber)
    }

    /** The code screen, once it shows: the code the stand-in sent last, then Next. */
    private fun enterCode(screen: ScreenDriver) {
        screen.type(screen.tagged("com.bellenor.bellenor:id/code_editor"), SdkOnStandIn.lastCode())
        screen.click(screen.tagged("com.bellenor.bellenor:id/button_validate"))
    }
}
