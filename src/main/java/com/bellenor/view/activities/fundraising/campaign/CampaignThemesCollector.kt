/*
 * Passes collected themes to the settings screen and sets the themes view's load state to whether
 * any arrived; an empty list never reaches onThemesLoaded.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.CampaignTheme

private class CampaignThemesCollector(private val activity: CampaignComposeSettingsActivity) {

    fun onThemesCollected(themes: List<CampaignTheme>) {
        activity.b.themes.setLoadState(themes.isNotEmpty())
        if (themes.isNotEmpty()) {
            activity.onThemesLoaded(themes)
        }
    }
}
