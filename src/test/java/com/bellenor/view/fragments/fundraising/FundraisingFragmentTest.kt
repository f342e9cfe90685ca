package com.bellenor.view.fragments.fundraising

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignOnStandIn
import com.bellenor.view.activities.waitFor
import com.bellenor.view.adapters.fundraising.campaign.NewCampaignListAdapter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The fundraising tab (job 75) lists the campaigns the server holds for me once it is opened. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FundraisingFragmentTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun campaignsTheServerHoldsAreListedOnOpening() {
        ScreenDriver.signUpInStartedApp()
        val campaign = CampaignOnStandIn.create()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Passing null switches the main container to the fundraising tab.
        main.onFundraisingClick(null)

        waitFor { campaign.id in listed(main) }
        // The message carries the ids actually listed, so a timeout shows what the tab held.
        assertTrue("listed: " + listed(main), campaign.id in listed(main))
    }

    /** The ids of the campaigns in the tab's campaign list. */
    private fun listed(main: MainActivity): List<String> {
        // Each missing step returns an empty list instead of throwing, so listed can be polled
        // before the tab or its list exists.
        val tab = main.supportFragmentManager.findFragmentById(R.id.container) as? FundraisingFragment ?: return emptyList()
        val list = tab.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ConcatAdapter ?: return emptyList()
        // Only NewCampaignListAdapter parts of the concatenated list supply ids. Any other
        // adapters in it are skipped.
        return list.adapters.filterIsInstance<NewCampaignListAdapter>().flatMap { it.dataSet }.map { it.campaign.id }
    }
}
