package com.bellenor.sdk.domain.usecase.video

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.video.VideoEntityType
import com.bellenor.sdk.domain.repository.VideoRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Observes the progress of all bundles of the given [type], keyed by string.
 */
class ObserveVideoBundleProgressUseCase(
    private val type: VideoEntityType,
) : FlowUseCase<Map<String, Float>> {
    private val videoRepository: VideoRepository by SdkKoin.inject()

    /**
     * The type is fixed at construction, so observing another type needs a new instance. Each
     * invoke asks the repository again.
     */
    override operator fun invoke(): Flow<Map<String, Float>> = videoRepository.observeAllBundlesProgress(type)
}
