/*
 * Runs VideoRepository.initialize once on an IO coroutine at start, and stop cancels it if it is
 * still running. The cache calls suspend in the caller's own coroutine, outside job.
 */
package com.bellenor.sdk.domain.service.background

import com.bellenor.sdk.domain.repository.VideoRepository
import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Starts the video uploads kept by [VideoRepository] and keeps its cache in step with the session.
 */
class VideoService(
    private val videoRepository: VideoRepository,
) {
    private val logger = Logger("VideoService")
    private var job: Job? = null

    fun start() {
        job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                videoRepository.initialize()
            } catch (e: Throwable) {
                logger.error("failed to initialize video uploads", e)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    suspend fun restoreCache() {
        videoRepository.restoreCache()
    }

    suspend fun clearCache() {
        videoRepository.clearCache()
    }
}
