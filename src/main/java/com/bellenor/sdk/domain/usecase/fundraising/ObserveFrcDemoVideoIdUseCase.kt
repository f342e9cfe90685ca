/*
 * Streams a nullable demo video id from the campaign repository, calling it with no arguments.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveFrcDemoVideoIdUseCase : FlowUseCase<String?> {
    /**
     * Looked up lazily through Koin, so the container must be ready before the first call.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<String?> = repository.observeFrcDemoVideoId()
}
