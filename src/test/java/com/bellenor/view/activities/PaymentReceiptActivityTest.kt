/*
 * Parses a receipt's JSON through JsonPaymentReceipt and opens it in PaymentReceiptActivity
 * against a local server with a freshly signed-up user. It then checks the title, the payer, the
 * item rows and the total rows. The activity fills its rows after it is created, so the test idles
 * the main looper until the total shows before asserting.
 */
package com.bellenor.view.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellenor.backend.PaymentStandInSeed
import com.bellenor.bellenor.R
import com.bellenor.controller.business.json.JsonPaymentReceipt
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** A received payment's receipt, as the group receipt list opens it: who paid, the items by category, and the total, fee and net. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaymentReceiptActivityTest {

    @Before
    fun start() {
        // As in the payment editor test, the server is saved before the lazily created application
        // is first requested.
        SdkConfig().savedServer(Server("standin", PaymentStandInSeed.startServer(), "core", "frc", "storage", "images"))
        RuntimeEnvironment.getApplication()
        runBlocking { SdkOnStandIn.signUpInApp() }
    }

    @After
    fun stop() {
        if (SessionManager.sessionState.value == SessionState.LOGGED_IN) runBlocking { SessionManager.logout(false).await() }
        SessionManager.stop()?.let { runBlocking { it.await() } }
        SpondroidSdk.stop()
        PaymentStandInSeed.stopServer()
    }

    @Test
    fun aPayoutReceiptShowsPayerItemsAndTotals() {
        // The item amounts 20000, 10000 and -5000 add up to the total of 25000, and the fee is
        // 1000. The ${'$'} escape puts a literal dollar sign in the raw string, so the discount's
        // category reads ${DISCOUNT}.
        val receipt = JsonPaymentReceipt.toEntity(JsonParser.parseString("""{"id": "r1", "simpleId": "A-17", "currency": "NOK",
            "status": "PAID", "name": "Season kit", "group": "Rowers", "payerName": "Kim Vik", "payerEmail": "kim@example.org",
            "timestamp": "2026-03-01T10:00:00.000Z", "total": 25000, "fee": 1000, "items": [
              {"description": "Shirt", "quantity": 2, "amount": 20000, "category": "Kit"},
              {"description": "Cap", "quantity": 1, "amount": 10000, "category": "Kit"},
              {"description": "Sibling", "quantity": 1, "amount": -5000, "category": "${'$'}{DISCOUNT}"}]}"""))!!
        val intent = PaymentReceiptActivity.createIntent(RuntimeEnvironment.getApplication(), receipt, true)
        val activity = Robolectric.buildActivity(PaymentReceiptActivity::class.java, intent).setup().get()
        // The total row's second child holds the amount, which stays empty until the activity
        // fills it.
        val total = { text(activity.requireViewById(R.id.paid_total)) }
        // Pauses 50 ms between rounds, running main-looper tasks each time, and stops once the
        // total shows.
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            if (total().isNotEmpty()) break
            Thread.sleep(50)
        }

        assertEquals(activity.getString(R.string.payout_receipt), activity.title.toString())
        assertEquals("Kim Vik", text(activity.requireViewById(R.id.payer_name)))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.section_paid_by).visibility)
        val items = activity.requireViewById<ViewGroup>(R.id.receipt_items)
        // Category headings are plain TextViews, while item rows are ViewGroups whose first child
        // is the label. Both are read into one list in screen order.
        val shown = (0 until items.childCount).map { items.getChildAt(it) }.map { (it as? ViewGroup)?.let { row -> label(row) } ?: (it as TextView).text.toString() }
        // The Kit heading comes before its two items. The quantity shows only when it is above one
        // ("Shirt ×2" but "Cap"). The ${DISCOUNT} category appears under the app's discounts
        // heading rather than its raw name.
        assertEquals(listOf("Kit", "Shirt ×2", "Cap", activity.getString(R.string.payment_discounts), "Sibling"), shown)
        // With a fee the fee and net rows show once the currency is in (the stand-in's currency templates hold "%s" where
        // the app fills "{}", so the amounts' text is not compared here).
        assertEquals(listOf(true, true, true), listOf(R.id.paid_total, R.id.paid_fee, R.id.paid_net).map {
            // Each row must be visible and have text in its amount child.
            activity.requireViewById<ViewGroup>(it).let { row -> row.visibility == View.VISIBLE && text(row).isNotEmpty() }
        })
    }

    /**
     * A row's first child holds its label.
     */
    private fun label(row: ViewGroup) = (row.getChildAt(0) as TextView).text.toString()

    /**
     * A row's second child holds its value.
     */
    private fun text(row: ViewGroup) = (row.getChildAt(1) as TextView).text.toString()
}
