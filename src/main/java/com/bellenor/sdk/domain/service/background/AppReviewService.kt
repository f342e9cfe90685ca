/*
 * Collects user-origin bus events on its own IO coroutine from start until stop. The repository
 * keeps the counters and the last rating time, and onUserEvent decides whether to post the rating
 * request. stop cancels the collector and clears job, so start can be called again.
 */
package com.bellenor.sdk.domain.service.background

import com.bellenor.sdk.domain.eventbus.AppRatingEvent
import com.bellenor.sdk.domain.eventbus.UserCreatedBellenorEvent
import com.bellenor.sdk.domain.eventbus.UserCreatedPollEvent
import com.bellenor.sdk.domain.eventbus.UserCreatedPostEvent
import com.bellenor.sdk.domain.eventbus.UserRatedAppEvent
import com.bellenor.sdk.domain.repository.AppReviewRepository
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.sdk.util.time.currentEpochMilliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Counts the events and the posts or polls the user creates, and asks for an app rating
 * ([AppRatingEvent]) at every [RATING_COUNT]th of either, unless the user rated the app within
 * [RATING_INTERVAL_MILLIS].
 */
class AppReviewService(
    private val appReviewRepository: AppReviewRepository,
) {
    private var job: Job? = null

    fun start() {
        job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            EventBus.observe(EventBusEvent.Origin.USER).collect { event -> onUserEvent(event) }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    private suspend fun onUserEvent(event: EventBusEvent) {
        val count = when (event) {
            is UserCreatedBellenorEvent -> appReviewRepository.recordEventCreated()
            is UserCreatedPostEvent, is UserCreatedPollEvent -> appReviewRepository.recordPostOrPollCreated()
            is UserRatedAppEvent -> {
                appReviewRepository.recordRatingTimestamp()
                // A rating only stores its time; it is never counted and never prompts.
                return
            }
            else -> return
        }
        val sinceRating = currentEpochMilliseconds() - appReviewRepository.getRatingTimestamp()
        // With RATING_COUNT 3, counts 3, 6 and 9 can prompt while 4 and 5 cannot; both conditions
        // must hold at once.
        if (count % RATING_COUNT == 0 && sinceRating >= RATING_INTERVAL_MILLIS) {
            EventBus.post(AppRatingEvent(event))
        }
    }

    private companion object {
        const val RATING_COUNT = 3
        /**
         * This is 120 days in milliseconds, 10,368,000,000, which is past Int range; the leading
         * 120L keeps the whole product in Long.
         */
        const val RATING_INTERVAL_MILLIS = 120L * 24 * 60 * 60 * 1000
    }
}
