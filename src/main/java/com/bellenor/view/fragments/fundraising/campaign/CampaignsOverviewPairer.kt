/*
 * Joins an overview with a string into a Pair, the shape that CampaignsOverviewLoadedHandler
 * unpacks.
 */
package com.bellenor.view.fragments.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview

internal class CampaignsOverviewPairer : suspend (CampaignsOverview, String) -> Pair<CampaignsOverview, String> {
    override suspend fun invoke(it: CampaignsOverview, value: String): Pair<CampaignsOverview, String> = it to value
}
