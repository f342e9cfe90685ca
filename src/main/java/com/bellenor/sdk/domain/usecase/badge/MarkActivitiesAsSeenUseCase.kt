/*
 * Marks activities as seen by delegating to the badge repository; the use case holds no state of
 * its own.
 */
package com.bellenor.sdk.domain.usecase.badge

import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.get

class MarkActivitiesAsSeenUseCase : ActionUseCase<Unit>() {

    /**
     * Looked up from SdkKoin on first access, not at construction.
     */
    private val badgeRepository: BadgeRepository by org.koin.mp.KoinPlatformTools.defaultLazyMode()
        .let { kotlin.lazy(it) { com.bellenor.sdk.di.SdkKoin.get<BadgeRepository>(null, null) } }

    override suspend fun execute() {
        badgeRepository.markActivitiesAsSeen()
    }
}
