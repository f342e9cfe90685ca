package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An event's fee as the event editor opens it: a new price is priced on the server, and Back returns it with the payer's fee added. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventPaymentEditActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        Unit
    }

    /**
     * Shuts down in the reverse order of start.
     */
    @After
    fun stop() {
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    @Test
    fun backReturnsTheNewPriceWithThePayersFee() {
        val account = runBlocking(Dispatchers.IO) {
            HttpClient.call(SessionController().httpPost("Test", "core/v1/payoutAccounts").body(JsonParser.parseString("""{"country":"NO","name":"Club"}""")).build())
                .json().asJsonObject["id"].asString
        }
        val saved = EventPaymentDetails(accountId = account, accountName = "Club", currency = "NOK", amount = 10000L, total = 10515L, isPayerPaysFee = true)
        val intent = EventPaymentEditActivity.createIntent(RuntimeEnvironment.getApplication(), saved, null, false)
        val activity = Robolectric.buildActivity(EventPaymentEditActivity::class.java, intent).setup().get()
        val price = activity.requireViewById<EditText>(R.id.price_editor)
        // The price field is filled asynchronously from the saved details.
        waitFor { price.text.isNotEmpty() }
        // Opening with saved details is editing an existing fee, so the remove button is shown.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.button_remove).visibility)

        price.setText("150")
        // The fee note appears once the new price has been priced, so Back is pressed only after
        // the total is known.
        waitFor { activity.requireViewById<View>(R.id.price_note_fee).visibility == View.VISIBLE }
        // Back keeps the edit and returns it as an OK result instead of discarding it.
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = EventPaymentEditActivity.getResultDetails(shadowOf(activity).resultIntent)!!
        // "150" becomes 150 × 100 = 15000 minor units.
        assertEquals(15000L, result.amount)
        // NOK's payout fee (2.9 % and 2 kr), grossed up so the club still gets 150 kr.
        assertEquals(15654L, result.total)
        // The account from the saved details is carried through into the result.
        assertEquals(account, result.accountId)
    }

    @Test
    fun backReturnsAPriceWithPenceToThePenny() {
        val account = runBlocking(Dispatchers.IO) {
            HttpClient.call(SessionController().httpPost("Test", "core/v1/payoutAccounts").body(JsonParser.parseString("""{"country":"GB","name":"Club"}""")).build())
                .json().asJsonObject["id"].asString
        }
        val saved = EventPaymentDetails(accountId = account, accountName = "Club", currency = "GBP", amount = 10000L, total = 10315L, isPayerPaysFee = true)
        val intent = EventPaymentEditActivity.createIntent(RuntimeEnvironment.getApplication(), saved, null, false)
        val activity = Robolectric.buildActivity(EventPaymentEditActivity::class.java, intent).setup().get()
        val price = activity.requireViewById<EditText>(R.id.price_editor)
        waitFor { price.text.isNotEmpty() }

        // 150.2 * 100 is 15019.999... as a double; the amount is still £150.20.
        price.setText("150.20")
        waitFor { activity.requireViewById<View>(R.id.price_note_fee).visibility == View.VISIBLE }
        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Truncating the double product would give 15019. The expected 15020 means the conversion
        // rounds to the nearest penny.
        assertEquals(15020L, EventPaymentEditActivity.getResultDetails(shadowOf(activity).resultIntent)!!.amount)
    }
}
