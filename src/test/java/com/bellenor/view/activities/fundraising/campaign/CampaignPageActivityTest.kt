/*
 * Exercises the campaign page in a signed-in app. Before each test, setup creates a new admin
 * group and a campaign tied to it. That campaign has an activated group seller with a sales link
 * and five sales. Each test opens the page, waits until it has loaded its campaign, then uses a
 * menu item or control and inspects the Intent the page started. openPage and started do that
 * waiting. One test goes further: it runs the started editor and checks the server.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.view.activities.GroupsOnStandIn
import com.bellenor.view.activities.waitFor
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The campaign page of a running campaign the signed-in user administers (jobs 77-79): its menu opens the edit
 * screens (a sales page edited there reaches the server) and the participants screen, and its own controls open the
 * group's sales and the QR code of the group's sales link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CampaignPageActivityTest {

    private lateinit var campaignId: String
    private lateinit var groupId: String

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        groupId = GroupsOnStandIn.newAdminGroup("Rowers").id
        // Builds five sale objects, s1 to s5, each with revenue 300, joined with ", " into the
        // array body. The total, 5 × 300, matches the totalRevenue of 1500 given alongside.
        val sales = (1..5).joinToString { "{\"id\":\"s$it\",\"purchaser\":\"Buyer $it\",\"revenue\":300}" }
        // groupId overrides the default "g1" so the campaign belongs to the group created above.
        // groupSeller supplies the sales link and the sales checked later.
        campaignId = CampaignOnStandIn.create(mapOf("groupId" to groupId,
            "groupSeller" to Json.parseToJsonElement("""{"id":"gs","activated":true,"sellerName":"Rowers","sellerShortId":"gs",
                "salesLinkV2":"https://example.org/s/gs","salesLinkCode":"GS1","totalRevenue":1500,
                "sales":[$sales]}"""))).id
    }

    @After
    fun stop() = ScreenDriver.stopSignedIn()

    private fun openPage(): CampaignPageActivity {
        val intent = CampaignPageActivity.createIntent(RuntimeEnvironment.getApplication(), campaignId)
        val page = Robolectric.buildActivity(CampaignPageActivity::class.java, intent).setup().get()
        // Menu items and controls are used only after the page reports a non-null campaign.
        waitFor { page.campaign != null }
        return page
    }

    private fun started(page: Activity): Intent {
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the Intent it returns, so each call to started
        // yields the next one in order. The also captures that Intent, because the waitFor
        // predicate can only return a boolean.
        waitFor { shadowOf(page).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    @Test
    fun salesPageEditedFromThePageMenuReachesTheServer() {
        val page = openPage()

        shadowOf(page).clickMenuItem(R.id.edit_sales_page)
        val edit = started(page)
        assertEquals(CampaignEditSalesPageActivity::class.java.name, edit.component?.className)
        // The page's own Intent is handed to the editor, so the test covers the extras the page
        // put into it.
        val editor = Robolectric.buildActivity(CampaignEditSalesPageActivity::class.java, edit).setup().get()
        editor.requireViewById<EditText>(R.id.description_editor).setText("A trip to Oslo")
        editor.requireViewById<View>(R.id.efab_button).performClick()
        // The editor finishes only after its save has completed, so the server check below runs
        // after the write.
        waitFor { editor.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("A trip to Oslo", CampaignOnStandIn.get(campaignId).description)
    }

    @Test
    fun addParticipantsFromThePageMenuOpensTheGroupsMembers() {
        val page = openPage()

        shadowOf(page).clickMenuItem(R.id.add_participants)
        val next = started(page)

        assertEquals(CampaignAddParticipantsActivity::class.java.name, next.component?.className)
        // Both ids are read under the keys "campaign_gid" and "group_gid". The group id must match
        // the group created in setup.
        assertEquals(campaignId, next.getStringExtra("campaign_gid"))
        assertEquals(groupId, next.getStringExtra("group_gid"))
    }

    @Test
    fun groupSalesAndTheQrCodeOpenFromThePage() {
        val page = openPage()

        // The show-all control must be visible, which requires the group seller's sales to be on
        // the page.
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.group_seller_sales_show_all).visibility)
        page.requireViewById<View>(R.id.group_seller_sales_show_all).performClick()
        val sales = started(page)
        // Two starts happen here, so the sales Intent is taken before the QR menu item is clicked.
        // Each call to started takes the next Intent.
        shadowOf(page).clickMenuItem(R.id.show_qr_code)
        val qr = started(page)

        assertEquals(CampaignYourSalesActivity::class.java.name, sales.component?.className)
        // All five sales from setup must arrive in the Campaign.SalesInfo parcelable under
        // EXTRA_SALES_INFO.
        assertEquals(5, sales.getParcelableExtra(CampaignYourSalesActivity.EXTRA_SALES_INFO, Campaign.SalesInfo::class.java)!!.sales.size)
        assertEquals(CampaignSalesQRCodeActivity::class.java.name, qr.component?.className)
        // The QR screen must receive the group seller's salesLinkV2 under "sales_link".
        assertEquals("https://example.org/s/gs", qr.getStringExtra("sales_link"))
    }
}
