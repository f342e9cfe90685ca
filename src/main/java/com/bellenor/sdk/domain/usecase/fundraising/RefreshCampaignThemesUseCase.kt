package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.domain.repository.CampaignThemeRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes campaign themes for a template.
 */
class RefreshCampaignThemesUseCase(
    private val templateId: String,
    private val avoidMillis: Long = 0L
) : ActionUseCase<List<CampaignTheme>?>() {
    private val repository: CampaignThemeRepository by SdkKoin.inject()

    /**
     * Unlike the other refresh use cases, this returns the repository's refreshed themes rather than
     * discarding it.
     */
    override suspend fun execute(): List<CampaignTheme>? = repository.refreshThemes(templateId = templateId, avoidMillis = avoidMillis)
}
