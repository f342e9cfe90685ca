/*
 * Streams the themes of the template id fixed at construction, returning the theme repository's
 * flow as is; another template needs a new instance.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.domain.repository.CampaignThemeRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Get campaign themes for a given template.
 */
class GetCampaignThemesUseCase(
    private val templateId: String,
) : FlowUseCase<List<CampaignTheme>> {

    /**
     * Looked up lazily from Koin when invoke first reads it.
     */
    private val repository: CampaignThemeRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<CampaignTheme>> {
        return repository.observeThemes(templateId)
    }
}
