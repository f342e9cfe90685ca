/*
 * Passes each loaded list of campaigns straight to the fragment's onCampaignsLoaded, with no
 * filtering or change.
 */
package com.bellenor.view.fragments.fundraising.campaign

import com.bellenor.sdk.ui.model.UiCampaignWithAdminId

internal class CampaignsLoadedHandler(private val fragment: NewCampaignListFragment) : suspend (List<UiCampaignWithAdminId>) -> Unit {
    override suspend fun invoke(campaigns: List<UiCampaignWithAdminId>) {
        fragment.onCampaignsLoaded(campaigns)
    }
}
