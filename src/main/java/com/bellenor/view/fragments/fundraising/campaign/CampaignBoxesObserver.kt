/*
 * Forwards each campaign box list from the flow to the fragment.
 */
package com.bellenor.view.fragments.fundraising.campaign

import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class CampaignBoxesObserver(
    private val campaignBoxItems: Flow<List<FrcHomeSection>>,
    private val fragment: NewCampaignListFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * collectLatest cancels an unfinished onCampaignBoxesLoaded when a newer list arrives. Only
     * the latest list is sure to be fully handled, and this call suspends until the flow
     * completes.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        campaignBoxItems.collectLatest { fragment.onCampaignBoxesLoaded(it) }
}
