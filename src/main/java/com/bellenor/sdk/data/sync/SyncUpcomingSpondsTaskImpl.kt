/*
 * Runs the upcoming-sponds sync task by delegating each invocation to the repository's
 * refreshUpcomingSponds call.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.sync.SyncUpcomingSpondsTask

internal class SyncUpcomingSpondsTaskImpl(
    private val repository: BellenorRepository,
) : SyncUpcomingSpondsTask {
    override suspend fun invoke() {
        repository.refreshUpcomingSponds()
    }
}
