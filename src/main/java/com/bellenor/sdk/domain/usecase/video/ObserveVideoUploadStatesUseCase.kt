/*
 * Exposes the repository's upload states, keyed by string, as its own StateFlow, so a collector
 * gets the current map at once and then each update.
 */
package com.bellenor.sdk.domain.usecase.video

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.video.VideoUploadState
import com.bellenor.sdk.domain.repository.VideoRepository
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.inject

class ObserveVideoUploadStatesUseCase {
    private val videoRepository: VideoRepository by SdkKoin.inject()

    operator fun invoke(): StateFlow<Map<String, VideoUploadState>> = videoRepository.uploadStates
}
