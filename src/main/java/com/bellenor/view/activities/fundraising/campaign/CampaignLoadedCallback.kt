/*
 * Exposes the activity's onCampaignLoaded as a suspend function value, passing each loaded
 * campaign straight through.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.Campaign

private class CampaignLoadedCallback(
    private val activity: CampaignPageActivity,
) : suspend (Campaign) -> Unit {
    override suspend fun invoke(campaign: Campaign) = activity.onCampaignLoaded(campaign)
}
