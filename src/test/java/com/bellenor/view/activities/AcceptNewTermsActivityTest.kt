/*
 * Drives two screens that show updated terms to a signed-up account. The first test sets the
 * account back to terms version 1 on the server, refreshes the stored profile and polls until
 * SessionManager reports version 1. Only then does it open AcceptNewTermsActivity, press Accept
 * and check the result code, the server's terms version and the next started activity. The second
 * test opens the terms route inside OnboardingFlowActivity and presses back. Each test starts the
 * app through ScreenDriver, and @After stops it again.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.view.helper.IntentHelper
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

/** An account on old terms (version 1) accepts the new terms and privacy: the server records them and home opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AcceptNewTermsActivityTest {

    /**
     * Runs after every test, passed or failed, so each test starts from a stopped app.
     */
    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun acceptingRecordsTheTermsAndGoesHome() {
        ScreenDriver.signUpInStartedApp()
        runBlocking {
            SdkKoin.get<ProfileApi>().acceptTermsAndPrivacy(1)  // the account accepted only the first terms
            // Pulls the server profile into the repository after the change above, so the stored
            // profile picks up version 1.
            SdkKoin.get<ProfileRepository>().refreshMyProfile()
        }
        // The session takes the stored profile over on its own coroutine: wait until it holds the old terms.
        for (i in forAMinute()) {
            if (SessionManager.myProfile.tosVersion == 1) break
            // Drains posted main-thread work on each round, so work handed to the main looper can
            // run while the test waits.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val intent = AcceptNewTermsActivity.createIntent(RuntimeEnvironment.getApplication(), IntentHelper.HomePageType.GROUPS)
        val activity = Robolectric.buildActivity(AcceptNewTermsActivity::class.java, intent).setup().get()
        val accept = activity.requireViewById<android.widget.TextView>(R.id.button_accept)
        assertEquals(activity.getString(R.string.legal_update_accept_action), accept.text.toString())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.button_logout).visibility)

        accept.performClick()
        waitFor(100) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Accepting moves the server's terms version from 1 to 4; it is read back from the API,
        // not from the session.
        assertEquals(4, runBlocking { SdkKoin.get<ProfileApi>().getMyProfile() }.tosVersion)
        // nextStartedActivity consumes the intent the screen started, and its component must be
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backOnTheOnboardingsNewTermsScreenKeepsItOpen() {
        ScreenDriver.signUpInStartedApp()
        val intent = OnboardingFlowActivity.createIntent(RuntimeEnvironment.getApplication(), BellenorRoute.AcceptTerms())
        val onboarding = Robolectric.buildActivity(OnboardingFlowActivity::class.java, intent).setup().get()
        val screen = ScreenDriver(onboarding)
        // Reaches the node tagged with the accept button's resource name first, so back is pressed
        // on the terms screen itself.
        screen.tagged("com.bellenor.bellenor:id/button_accept")

        // Back goes through the dispatcher, so any callback registered on it sees the press.
        onboarding.onBackPressedDispatcher.onBackPressed()
        screen.settle()

        assertFalse("back left the terms screen", onboarding.isFinishing)
    }
}
