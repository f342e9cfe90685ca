/*
 * Passes the repository's badge counts flow through unchanged.
 */
package com.bellenor.sdk.domain.usecase.badge

import com.bellenor.sdk.domain.model.BadgeCounts
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.get

class ObserveBadgeCountsUseCase : FlowUseCase<BadgeCounts> {

    private val badgeRepository: BadgeRepository by org.koin.mp.KoinPlatformTools.defaultLazyMode()
        .let { kotlin.lazy(it) { com.bellenor.sdk.di.SdkKoin.get<BadgeRepository>(null, null) } }

    /**
     * Not suspending, so the flow can be obtained outside a coroutine; the first call resolves the
     * repository from SdkKoin.
     */
    override operator fun invoke(): Flow<BadgeCounts> = badgeRepository.observeBadgeCounts()
}
