package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Refreshes coaches corners data by triggering a sync.
 */
class RefreshCcCornersUseCase : ActionUseCase<Unit>(EmptyCoroutineContext) {
    override suspend fun execute() {
        // The sync is chosen by this string, so a misspelling isn't caught at compile time.
        SyncManager.trigger("SyncCoachesCorners")
    }
}
