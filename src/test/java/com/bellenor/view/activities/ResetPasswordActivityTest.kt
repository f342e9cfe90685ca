/*
 * Runs a password reset end to end on a freshly signed-up account. The account is logged out, and
 * a reset is requested through accountApi to get a token. ResetAccountActivity is then fed the
 * code SdkOnStandIn last recorded, and its result intent's extras start ResetPasswordActivity. The
 * closing login through AuthRepository uses the new password.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.api.accountApi
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.session.SessionManager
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

/**
 * A forgotten password as ForgotPasswordActivity runs it: the e-mailed code in ResetAccountActivity, whose result
 * opens ResetPasswordActivity; a too-short password keeps OK off, a new one is set and logs in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResetPasswordActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun theEmailedCodeLetsANewPasswordBeSet() {
        val email = ScreenDriver.signUpInStartedApp()
        // The deferred returned by logout is awaited, so the session is gone before the reset is
        // requested.
        runBlocking { SessionManager.logout(false).await() }
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if the request gives null, and sent.token is passed on as
        // the auth_token extra.
        val sent = runBlocking { accountApi.requestPasswordReset(email) }!!
        val verify = Intent(app, ResetAccountActivity::class.java).putExtra("dest", email).putExtra("auth_token", sent.token)
        val validate = Robolectric.buildActivity(ResetAccountActivity::class.java, verify).setup().get()
        validate.requireViewById<EditText>(R.id.code_editor).setText(SdkOnStandIn.lastCode())
        validate.requireViewById<View>(R.id.button_validate).performClick()
        awaitFinish(validate)
        assertEquals(Activity.RESULT_OK, shadowOf(validate).resultCode)

        // Copying every extra of ResetAccountActivity's result into the new intent does what a
        // caller handing that result on would do.
        val reset = Intent(app, ResetPasswordActivity::class.java).putExtras(shadowOf(validate).resultIntent)
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, reset).setup().get()
        val ok = activity.requireViewById<View>(R.id.button_ok)
        // The test expects the five-character "short" to leave OK disabled, and "new-secret-1" to
        // be accepted.
        activity.requireViewById<EditText>(R.id.password_editor).setText("short")
        assertFalse(ok.isEnabled)
        activity.requireViewById<EditText>(R.id.password_editor).setText("new-secret-1")
        ok.performClick()
        awaitFinish(activity)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen password must come back in the result extra as typed.
        assertEquals("new-secret-1", shadowOf(activity).resultIntent.getStringExtra(ResetPasswordActivity.EXTRA_RESULT_PASSWORD))
        runBlocking { SdkKoin.get<AuthRepository>().login(UserIdentifier.create(email), "new-secret-1") }
    }

    /**
     * Waits until the activity is finishing, then asserts it, so a wait that ran out fails here
     * rather than at a later, less clear step.
     */
    private fun awaitFinish(activity: Activity) {
        waitFor(100) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
