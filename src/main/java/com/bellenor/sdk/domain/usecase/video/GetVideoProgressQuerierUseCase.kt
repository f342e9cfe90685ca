/*
 * Hands out the video repository's upload-progress querier; the repository is resolved through
 * SdkKoin on first invoke, and each call reads the repository property again.
 */
package com.bellenor.sdk.domain.usecase.video

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.query.VideoProgressQuerier
import com.bellenor.sdk.domain.repository.VideoRepository
import org.koin.core.component.inject

/**
 * Returns the repository's querier for the current upload progress.
 */
class GetVideoProgressQuerierUseCase {
    private val videoRepository: VideoRepository by SdkKoin.inject()

    operator fun invoke(): VideoProgressQuerier = videoRepository.progressQuerier
}
