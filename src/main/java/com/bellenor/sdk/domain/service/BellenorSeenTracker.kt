/*
 * Collects IDs reported as seen and drops empty ones and ones already handled. It sends the rest
 * to MarkSpondsAsSeenUseCase in batches, from a background coroutine that starts 300 ms after the
 * first new ID. One lock guards the processed set, the pending set and the pending job. The drain
 * loop runs until the pending set is empty, so IDs that arrive while a request is in flight go out
 * in the next pass. Clear events from the event bus remove IDs from both sets so they can be
 * reported again.
 */
package com.bellenor.sdk.domain.service

import com.bellenor.sdk.domain.eventbus.AllSpondsSeenClearedEvent
import com.bellenor.sdk.domain.eventbus.BellenorSeenClearedEvent
import com.bellenor.sdk.domain.usecase.bellenor.MarkSpondsAsSeenUseCase
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Marks bellenor feed items as seen.
 *
 * Deduplicates bellenor IDs (cleared on [BellenorSeenClearedEvent] and
 * [AllSpondsSeenClearedEvent]) and batches calls to [MarkSpondsAsSeenUseCase]
 * after a short delay.
 */
internal object BellenorSeenTracker {

    private const val BATCH_DELAY_MILLIS = 300L
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val lock = Any()
    private var pendingJob: Job? = null
    private val processedBellenorIds = HashSet<String>()
    private val pendingBellenorIds = LinkedHashSet<String>()

    init {
        // The listener is registered once, when the object is first accessed.
        EventBus.addListener { event -> handleEvent(event) }
    }

    private fun handleEvent(event: EventBusEvent) {
        when (event) {
            is BellenorSeenClearedEvent -> reset(event.bellenorId)
            AllSpondsSeenClearedEvent -> resetAll()
            else -> Unit
        }
    }

    fun reportSeen(bellenorIds: Collection<String>) {

        synchronized(lock) {
            // HashSet.add returns false for an ID already present, so duplicates are filtered out,
            // including repeats within the same call; the add also records each new ID as
            // processed before it is sent.
            val newIds = bellenorIds.filter { it.isNotEmpty() && processedBellenorIds.add(it) }

            if (newIds.isEmpty()) return

            pendingBellenorIds.addAll(newIds)

            // A running job's drain loop will pick up the IDs just added, so no second job is
            // launched.
            if (pendingJob?.isActive == true) return

            pendingJob = scope.launch {
                delay(BATCH_DELAY_MILLIS)
                drain()
            }
        }
    }

    private suspend fun drain() {
        while (true) {
            val ids = synchronized(lock) {
                if (pendingBellenorIds.isEmpty()) {
                    // The job reference is cleared under the same lock as the empty check, so a
                    // later reportSeen launches a fresh job instead of relying on one that is
                    // finishing.
                    pendingJob = null
                    return
                }
                pendingBellenorIds.toList().also { pendingBellenorIds.clear() }
            }

            // On failure the IDs are removed from the processed set but not put back in pending,
            // so they are only resent if reported again.
            runCatching {
                MarkSpondsAsSeenUseCase(ids).invoke()
            }.onFailure {
                // Remove failed IDs from processed set so they can be retried
                synchronized(lock) { processedBellenorIds -= ids.toSet() }
            }
        }
    }

    private fun reset(bellenorId: String) {
        synchronized(lock) {
            processedBellenorIds -= bellenorId
            pendingBellenorIds -= bellenorId
        }
    }

    private fun resetAll() {
        synchronized(lock) {
            processedBellenorIds.clear()
            pendingBellenorIds.clear()
        }
    }
}
