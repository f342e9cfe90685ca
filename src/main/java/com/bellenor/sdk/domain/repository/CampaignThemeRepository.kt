package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import kotlinx.coroutines.flow.Flow

interface CampaignThemeRepository {

    fun observeThemes(templateId: String): Flow<List<CampaignTheme>>

    /**
     * avoidMillis defaults to 0L, and the refreshed themes are returned as well (null when skipped).
     */
    suspend fun refreshThemes(templateId: String, avoidMillis: Long = 0L): List<CampaignTheme>?
}
