/*
 * Prepares a group on the server with bonus on and payout info saved, then opens
 * BonusPayoutActivity with a default BonusPayout and waits for the account rows to fill. Each
 * account row is a ViewGroup whose second child, at index 1, is the TextView holding the value.
 * The test reads those TextViews and then checks that both rows are visible. Setup and teardown
 * match the other bonus tests: runtime and database, then a signed-in SdkOnStandIn, undone in
 * reverse.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.pojo.bonus.BonusPayout
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.view.activities.forAMinute
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A group's pending bonus payout as its history opens it (a payout with no id): the details come from the server, with the group's payout account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusPayoutActivityTest {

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
    fun pendingPayoutShowsTheGroupsPayoutAccount() {
        // The order is: create the group, turn its bonus on, then store its payout info. The block
        // returns the group id for the intent.
        val group = runBlocking(Dispatchers.IO) {
            val controller = ServiceCore.controller
            val id = HttpClient.call(controller.httpPost("Test", "core/v1/group").body(JsonParser.parseString("""{"name":"Team"}""")).build())
                .json().asJsonObject["id"].asString
            HttpClient.call(controller.httpPut("Test", "core/v1/group/$id/bonus").build())
            HttpClient.call(controller.httpPut("Test", "core/v1/group/$id/bonus/payoutInfo")
                .body(JsonParser.parseString("""{"accountNumber":"12345678903","fullName":"Ada Berg"}""")).build())
            id
        }
        // A default BonusPayout has no id and no account, so anything the rows show must come from
        // the server.
        val intent = BonusPayoutActivity.createIntent(RuntimeEnvironment.getApplication(), group, BonusPayout())
        val activity = Robolectric.buildActivity(BonusPayoutActivity::class.java, intent).setup().get()
        val accountNumber = (activity.requireViewById<ViewGroup>(R.id.payout_account_number).getChildAt(1) as TextView)
        // Polls until the account number text is non-empty, running main-looper work between 50 ms
        // sleeps. If the rounds run out, the assert below fails with the empty text.
        for (i in forAMinute()) {
            if (accountNumber.text.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // The expected value is the accountNumber sent in the payout info PUT, which ties the
        // screen to the server's data rather than to the intent.
        assertEquals("12345678903", accountNumber.text.toString())
        assertEquals("Ada Berg", (activity.requireViewById<ViewGroup>(R.id.payout_account_owner).getChildAt(1) as TextView).text.toString())
        // The intent's payout has no account, so the rows start hidden; the server's copy fills them, and they show.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.payout_account_number).visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.payout_account_owner).visibility)
    }

}
