/*
 * Requests new activities by passing the name SyncNewActivities to SyncManager.trigger, and gives
 * ActionUseCase an explicit EmptyCoroutineContext.
 */
package com.bellenor.sdk.domain.usecase.activity

import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlin.coroutines.EmptyCoroutineContext

class PullActivitiesUseCase : ActionUseCase<Unit>(EmptyCoroutineContext) {
    override suspend fun execute() {
        SyncManager.trigger("SyncNewActivities")
    }
}
