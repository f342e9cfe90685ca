/*
 * Requests the post badge count sync from SyncManager by its name string.
 */
package com.bellenor.sdk.domain.usecase.badge

import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Unlike the other badge actions, passes an empty coroutine context.
 */
class RefreshPostBadgeCountsUseCase : ActionUseCase<Unit>(EmptyCoroutineContext) {
    override suspend fun execute() {
        SyncManager.trigger("SyncPostBadgeCounts")
    }
}
