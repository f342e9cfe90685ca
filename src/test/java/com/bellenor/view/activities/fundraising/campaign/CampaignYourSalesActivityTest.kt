/*
 * Creates a campaign whose salesInfo lists one seller with one sale, then opens the sales screen
 * for that seller in the campaign's currency. The test waits until the list has laid out a first
 * row whose amount text is filled. It then checks the buyer name and the formatted amount. The
 * campaign keeps the default currency, NOK.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Application
import android.widget.ListView
import android.widget.TextView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.view.activities.forAMinute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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

/** A seller follows their sales in a campaign: each sale from the server is a row with its buyer and the amount in the campaign's currency. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignYourSalesActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        Unit
    }

    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun eachSaleShowsItsBuyerAndAmount() {
        val campaign = CampaignOnStandIn.create(mapOf("salesInfo" to Json.parseToJsonElement(
            """[{"id":"s1","sellerName":"Kari Lund","sales":[{"purchaser":"Ola Nordmann","createdAt":"2026-12-02T10:00:00Z","revenue":25000}]}]""")))
        // single() throws unless the server returned exactly one seller.
        val seller = campaign.salesInfo.single()
        val intent = CampaignYourSalesActivity.createIntent(RuntimeEnvironment.getApplication(), seller, campaign.currency)
        val activity = Robolectric.buildActivity(CampaignYourSalesActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        for (i in forAMinute()) {
            // A ListView creates its rows only during layout. So the list is measured and laid out
            // at 480×800 on every pass; without this, childCount stays 0.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            // The loop waits for the info text to be non-empty as well, not just for a row to
            // exist.
            if (list.childCount > 0 && list.getChildAt(0).requireViewById<TextView>(R.id.info).text.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        val row = list.getChildAt(0)
        assertEquals("Ola Nordmann", row.requireViewById<TextView>(R.id.summary).text.toString())
        // A revenue of 25000 is expected as "250 kr", so the amount is read in hundredths and NOK
        // shows as kr.
        assertEquals("250 kr", row.requireViewById<TextView>(R.id.info).text.toString())
    }
}
