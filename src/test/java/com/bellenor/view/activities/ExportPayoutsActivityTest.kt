package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Exporting a payout account's payouts as ViewPayoutAccountActivity opens it: Export waits for a valid address, then returns it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportPayoutsActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        Unit
    }

    @After
    fun stop() {
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    @Test
    fun exportReturnsTheAddressItWasSentTo() {
        val account = runBlocking(Dispatchers.IO) {
            HttpClient.call(ServiceCore.controller.httpPost("Test", "core/v1/payoutAccounts").body(JsonParser.parseString("""{"country":"NO"}""")).build())
                .json().asJsonObject["id"].asString
        }
        val intent = ExportPayoutsActivity.createIntent(RuntimeEnvironment.getApplication(), account)
        val activity = Robolectric.buildActivity(ExportPayoutsActivity::class.java, intent).setup().get()
        val export = activity.requireViewById<View>(R.id.efab_button)
        val email = activity.requireViewById<EditText>(R.id.email_editor)
        // An address with nothing after the @ must leave Export disabled.
        email.setText("treasurer@")
        // Idling lets the field's change handling update the button before the test asserts.
        ShadowLooper.idleMainLooper()
        assertFalse(export.isEnabled)

        // Surrounding spaces do not make the address invalid.
        email.setText(" treasurer@example.org ")
        ShadowLooper.idleMainLooper()
        assertTrue(export.isEnabled)
        export.performClick()
        waitFor(100) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned address is trimmed.
        assertEquals("treasurer@example.org", shadowOf(activity).resultIntent.getStringExtra(ExportPayoutsActivity.EXTRA_RESULT_EMAIL))
        // The account id passed in is echoed back, so the caller knows which account was exported.
        assertEquals(account, shadowOf(activity).resultIntent.getStringExtra(ExportPayoutsActivity.EXTRA_PAYOUT_ACCOUNT_GID))
    }
}
