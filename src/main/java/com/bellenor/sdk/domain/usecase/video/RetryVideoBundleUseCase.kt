/*
 * Retries one video bundle by passing the bundle and group ids fixed at construction, bundle
 * first, to the repository each time execute runs.
 */
package com.bellenor.sdk.domain.usecase.video

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.VideoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RetryVideoBundleUseCase(
    private val bundleId: String,
    private val groupId: String,
) : ActionUseCase<Unit>() {
    /**
     * Resolved through SdkKoin on first access, not when the use case is built.
     */
    private val videoRepository: VideoRepository by SdkKoin.inject()

    override suspend fun execute() {
        videoRepository.retryBundle(bundleId, groupId)
    }
}
