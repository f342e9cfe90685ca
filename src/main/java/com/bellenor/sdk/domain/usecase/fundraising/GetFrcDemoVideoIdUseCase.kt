/*
 * Streams the nullable demo video id straight from the campaign repository; a null emission passes
 * through to collectors, which must handle it.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Gets the FRC demo video id.
 */

class GetFrcDemoVideoIdUseCase : FlowUseCase<String?> {
    /**
     * Lazily injected from Koin.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    operator override fun invoke(): Flow<String?> {
        return repository.observeFrcDemoVideoId()
    }
}
