/*
 * Each test signs up in a started app and drives the profile screens under Robolectric. Every next
 * screen is built from the intent the previous one started, taken from its shadow's
 * nextStartedActivity, so the extras each step puts on that intent reach the next one. The
 * birth-date step is checked four ways: through the whole flow, with a carried date and the picker
 * untouched, against a server that fails, and under a locale with other digits. Results are read
 * back from the server through ProfileApi.getMyProfile.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.session.Me
import com.bellenor.view.widgets.BellenorDatePicker
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Completing my profile as CheckSubmitProfileAction starts it: the name step, the photo step skipped, then the birth
 * date submits the names the steps carried along.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubmitProfileFlowActivityTest {

    /**
     * JUnit runs this after every test, failing ones too, so the app each test starts with
     * signUpInStartedApp is always stopped.
     */
    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun theStepsSubmitNameAndBirthDate() {
        ScreenDriver.signUpInStartedApp()
        // The name step gets a bare intent with no extras, as the first screen of the flow.
        val name = Robolectric.buildActivity(SubmitProfileFlowNameActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SubmitProfileFlowNameActivity::class.java)).setup().get()
        name.requireViewById<EditText>(R.id.first_name_editor).setText("Grace")
        name.requireViewById<EditText>(R.id.last_name_editor).setText("Hopper")
        name.requireViewById<View>(R.id.button_next).performClick()

        // Built from the very intent the name step started, so the typed names travel along as
        // that intent's extras.
        val photo = Robolectric.buildActivity(SubmitProfileFlowPhotoActivity::class.java, shadowOf(name).nextStartedActivity).setup().get()
        photo.requireViewById<View>(R.id.button_skip).performClick()
        val next = shadowOf(photo).nextStartedActivity
        // Comparing the class name proves that skipping leads to the birth-date step and not to
        // some other screen.
        assertEquals(SubmitProfileFlowBirthDateActivity::class.java.name, next.component!!.className)

        // Built from the intent the photo step started, which carries the names typed two screens
        // back.
        val birth = Robolectric.buildActivity(SubmitProfileFlowBirthDateActivity::class.java, next).setup().get()
        // The newest birth date allowed, 1 January three years back, can be submitted at any time of day.
        birth.requireViewById<BellenorDatePicker>(R.id.date_picker).updateDate(Calendar.getInstance(Me.timeZone).get(Calendar.YEAR) - 3, 0, 1)
        assertTrue(birth.requireViewById<View>(R.id.button_submit).isEnabled)
        // The month is zero-based as in Calendar, so 4 is May, and 17 May 1990 must be stored as
        // "1990-05-17".
        birth.requireViewById<BellenorDatePicker>(R.id.date_picker).updateDate(1990, 4, 17)
        birth.requireViewById<View>(R.id.button_submit).performClick()
        // Here 100 tries × 50 ms is 5 s, below the one-minute floor in waitFor, so the wait still
        // lasts up to a minute.
        waitFor(100) { birth.isFinishing }

        // waitFor returns at its deadline without failing, so if the submit never ends, this
        // assertion is what fails.
        assertTrue(birth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(birth).resultCode)
        val saved = runBlocking { SdkKoin.get<ProfileApi>().getMyProfile() }
        // Comparing one list reports all three fields in a single message when any of them
        // differs.
        assertEquals(listOf("Grace", "Hopper", "1990-05-17"), listOf(saved.firstName, saved.lastName, saved.dateOfBirth))
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun submitUntouchedSendsTheCachedBirthDate() {
        ScreenDriver.signUpInStartedApp()
        // The flow carries the birth date given before; the picker is not touched.
        val cached = GregorianCalendar(Me.timeZone).apply { clear(); set(1990, Calendar.MAY, 17, 12, 0) }.timeInMillis
        // Opens the birth-date step directly, with the extras the flow carries, and skips the
        // first two screens.
        val intent = Intent(RuntimeEnvironment.getApplication(), SubmitProfileFlowBirthDateActivity::class.java)
            .putExtra(SubmitProfileFlowActivity.EXTRA_FIRST_NAME, "Grace")
            .putExtra(SubmitProfileFlowActivity.EXTRA_LAST_NAME, "Hopper")
            .putExtra(SubmitProfileFlowActivity.EXTRA_BIRTH_DATE, cached)
        val birth = Robolectric.buildActivity(SubmitProfileFlowBirthDateActivity::class.java, intent).setup().get()
        // A real DOWN and UP pass through the window, so the click happens only if the button is
        // shown and accepts touches.
        fingerTap(birth.requireViewById(R.id.button_submit))
        waitFor { birth.isFinishing }

        assertTrue(birth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(birth).resultCode)
        val saved = runBlocking { SdkKoin.get<ProfileApi>().getMyProfile() }
        // The stored date matches the carried millis, so the untouched picker submitted the
        // carried date.
        assertEquals("1990-05-17", saved.dateOfBirth)
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun aFailedBirthDateSubmitLeavesSubmitOnToTryAgain() {
        ScreenDriver.signUpInStartedApp()
        // No name extras are given, because this test looks only at how the screen handles a
        // failed submit.
        val birth = Robolectric.buildActivity(SubmitProfileFlowBirthDateActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SubmitProfileFlowBirthDateActivity::class.java)).setup().get()
        birth.requireViewById<BellenorDatePicker>(R.id.date_picker).updateDate(1990, 4, 17)
        val submit = birth.requireViewById<View>(R.id.button_submit)
        // The server answers this submit with an error.
        val down = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets a 500 response, and a length of -1 tells HttpServer there is no body.
        down.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        down.start()
        // Kept so that the finally block can restore it.
        val standIn = ServerConfig.activeServer
        try {
            SdkConfig().savedServer(Server("down", "http://127.0.0.1:${down.address.port}/", "core", "frc", "storage", "images"))
            fingerTap(submit)
            // The modal progress ending marks the end of the request, whether it succeeded or
            // failed.
            waitFor { !birth.isInModalProgress }
        } finally {
            // Stopping and restoring in finally runs even if the tap or the wait throws, so later
            // calls do not go to a stopped port.
            down.stop(0)
            SdkConfig().savedServer(standIn)
        }

        // After the error the screen stays open, and submit is enabled again.
        assertFalse(birth.isFinishing)
        assertTrue("submit is on again to try again", submit.isEnabled)
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun aBirthDatePickedOnAPhoneInArabicIsSavedInPlainDigits() {
        ScreenDriver.signUpInStartedApp()
        // The default locale is JVM-wide, so it is kept here and restored in finally, or later
        // tests would run in Arabic.
        val phone = Locale.getDefault()
        // Arabic (Egypt) writes numbers in Arabic-Indic digits; the server reads the date in ASCII ones.
        Locale.setDefault(Locale("ar", "EG"))
        try {
            val birth = Robolectric.buildActivity(SubmitProfileFlowBirthDateActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), SubmitProfileFlowBirthDateActivity::class.java)).setup().get()
            // The same date as the other tests, 17 May 1990 with May as month 4.
            birth.requireViewById<BellenorDatePicker>(R.id.date_picker).updateDate(1990, 4, 17)
            fingerTap(birth.requireViewById(R.id.button_submit))
            waitFor { birth.isFinishing }
        } finally {
            Locale.setDefault(phone)
        }

        // The date is read after the locale is restored, so only the stored string is being
        // checked.
        val saved = runBlocking { SdkKoin.get<ProfileApi>().getMyProfile() }
        assertEquals("1990-05-17", saved.dateOfBirth)
    }
}
