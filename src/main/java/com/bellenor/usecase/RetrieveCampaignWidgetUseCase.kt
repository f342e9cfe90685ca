package com.bellenor.usecase

import com.bellenor.repository.CampaignWidgetRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * The result type is Any?, so callers must check or cast what the repository returns.
 */
class RetrieveCampaignWidgetUseCase(
    private val ignoreSplash: Boolean
) : ActionUseCase<Any?>() {
    private val repository by SdkKoin.inject<CampaignWidgetRepository>()

    override suspend fun execute(): Any? = repository.retrieveCampaignWidget(ignoreSplash)
}
