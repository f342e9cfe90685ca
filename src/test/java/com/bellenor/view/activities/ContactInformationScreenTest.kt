/*
 * Opens ComposeMeActivity on a given route through open and drives it with ScreenDriver. The
 * listing test starts the app with the sync flow before signing up. The binding test types the
 * phone into two fields, enters the last code sent, and polls ProfileApi.getContactPoints until a
 * verified entry holds the full number. After each test the signed-in state is stopped and
 * WorkManager renewed.
 */
package com.bellenor.view.activities

import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.di.SdkKoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** Me > Contact information (job 10): it lists the e-mail I signed up with on opening; a new phone number is bound with the code sent to it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactInformationScreenTest {

    @After
    fun stop() {
        ScreenDriver.stopSignedIn()
        ScreenDriver.renewWorkManager()  // the next tests' apps make their own, as without the sync flow
    }

    private fun open(route: BellenorRoute) = ScreenDriver(
        Robolectric.buildActivity(ComposeMeActivity::class.java, ComposeMeActivity.createIntent(RuntimeEnvironment.getApplication(), route)).setup().get())

    @Test
    fun listsMySignUpEmailOnOpening() {
        // The order matters: the app and its sync flow are in place before signUpInStartedApp,
        // which returns the e-mail it used.
        ScreenDriver.startApp()
        ScreenDriver.withSyncFlow()  // the contact points come through it
        val email = ScreenDriver.signUpInStartedApp()
        val screen = open(BellenorRoute.ContactInformation)
        // until waits for the e-mail to appear, and the assertion after it fails if it never did.
        screen.until { screen.text(email) != null }
        assertNotNull(screen.text(email))
    }

    @Test
    fun newPhoneNumberIsVerifiedWithItsCode() {
        ScreenDriver.signUpInStartedApp()
        val screen = open(BellenorRoute.BindPhoneNumber)
        screen.type(screen.tagged("com.bellenor.bellenor:id/edit_text"), "+47")
        screen.type(screen.tagged("com.bellenor.bellenor:id/phone_number_editor"), "40698765")
        screen.click(screen.tagged("com.bellenor.bellenor:id/button_verify"))
        screen.type(screen.tagged("com.bellenor.bellenor:id/code_editor"), SdkOnStandIn.lastCode())
        screen.click(screen.tagged("com.bellenor.bellenor:id/button_validate"))
        // The result arrives after the click, so the contact points are read repeatedly until the
        // number, joined with its country code, shows as verified.
        screen.until { runBlocking(Dispatchers.IO) { SdkKoin.get<ProfileApi>().getContactPoints() }.any { it.phoneNumber == "+4740698765" && it.verified } }

        val points = runBlocking(Dispatchers.IO) { SdkKoin.get<ProfileApi>().getContactPoints() }
        assertTrue("held: $points", points.any { it.phoneNumber == "+4740698765" && it.verified })
    }
}
