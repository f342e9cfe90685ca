/*
 * Checks RegisterBellenorAttendanceActivity before an event starts. The test signs up in a started
 * app and creates an event in a new group. It accepts the event for myself through
 * RespondToBellenorUseCase and only then opens the screen. Pressing the floating button raises an
 * AlertDialog whose positive button confirms. The screen must finish with RESULT_OK, and after a
 * refresh the server's copy must mark me as attended.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Registering attendance before the event starts: the accepted member starts as attended, the early warning is confirmed, the server holds it. */
@RunWith(RobolectricTestRunner::class)
class RegisterBellenorAttendanceActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        // The screen draws emoji, and this lets it do so without font files.
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun acceptedMemberIsRegisteredAsAttended() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        // single() requires exactly one respondent marked as me.
        val me = event.respondents.single { it.isSelf }
        // Accepting first makes me an accepted member, which the screen starts as attended.
        runBlocking(Dispatchers.IO) { RespondToBellenorUseCase(EventRespondSource.EVENT_DETAIL, event.id, me.recipientId, true)() }
        val intent = RegisterBellenorAttendanceActivity.createIntent(RuntimeEnvironment.getApplication(), event.id)
        val activity = Robolectric.buildActivity(RegisterBellenorAttendanceActivity::class.java, intent).setup().get()
        waitFor { activity.requireViewById<View>(R.id.efab_button).isEnabled }  // once the event has loaded

        activity.requireViewById<View>(R.id.efab_button).performClick()
        // Lets the click's dialog be shown before it is fetched as the latest dialog.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }

        // The latest toast goes into the failure message, so a refused registration shows why.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val registered = runBlocking(Dispatchers.IO) {
            val events = SdkKoin.get<BellenorRepository>()
            // Pulls the server's copy into the local store, so queryBellenor reads what the server
            // holds.
            events.refreshBellenor(event.id)
            events.queryBellenor(event.id)!!.respondents.single { it.isSelf }
        }
        assertEquals(AttendanceStatus.ATTENDED, registered.attendanceStatus)
    }
}
