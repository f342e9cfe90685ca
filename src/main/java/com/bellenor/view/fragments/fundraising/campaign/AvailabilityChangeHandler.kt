/*
 * Refreshes the fragment at once whenever a FundraisingAvailability value arrives.
 */
package com.bellenor.view.fragments.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability

internal class AvailabilityChangeHandler(private val fragment: NewCampaignListFragment) : suspend (FundraisingAvailability) -> Unit {
    override suspend fun invoke(it: FundraisingAvailability) {
        // Clearing this flag stops the pending delayed refresh in CountryChangeCollector from
        // firing a second, duplicate refresh.
        fragment.needDelayRefresh = false
        fragment.triggerRefresh()
    }
}
