/*
 * Fetches an optional campaign splash and an optional campaign widget together, as one pair, from
 * the campaign widget repository.
 */
package com.bellenor.usecase

import com.bellenor.model.pojo.CampaignSplash
import com.bellenor.model.pojo.CampaignWidget
import com.bellenor.repository.CampaignWidgetRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RetrieveCampaignWidgetUseCase(
    private val ignoreSplash: Boolean
) : ActionUseCase<Pair<CampaignSplash?, CampaignWidget?>>() {
    private val repository by SdkKoin.inject<CampaignWidgetRepository>()

    /**
     * Either side of the pair may be null; ignoreSplash is forwarded unchanged for the repository
     * to apply.
     */
    override suspend fun execute(): Pair<CampaignSplash?, CampaignWidget?> = repository.retrieveCampaignWidget(ignoreSplash)
}
