/*
 * Exposes the activity's onTemplatesLoaded as a suspend function value, handing each loaded list
 * of campaign templates straight through.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate

private class TemplatesLoadedCallback(
    private val activity: CampaignPageActivity,
) : suspend (List<CampaignTemplate>) -> Unit {
    override suspend fun invoke(templates: List<CampaignTemplate>) = activity.onTemplatesLoaded(templates)
}
