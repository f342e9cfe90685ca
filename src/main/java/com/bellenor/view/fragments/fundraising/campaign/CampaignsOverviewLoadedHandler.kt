/*
 * Unpacks an overview and its paired string, as built by CampaignsOverviewPairer, and hands both
 * to the fragment.
 */
package com.bellenor.view.fragments.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview

internal class CampaignsOverviewLoadedHandler(private val fragment: NewCampaignListFragment) : suspend (Pair<CampaignsOverview, String>) -> Unit {
    override suspend fun invoke(it: Pair<CampaignsOverview, String>) {
        val pair: Pair<CampaignsOverview, String> = it
        // The order matters: first is the overview, second the string.
        fragment.onCampaignsOverviewLoaded(pair.first, pair.second)
    }
}
