package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Triggers the upcoming-Sponds sync and returns without waiting for it.
 */
class RefreshUpcomingSpondsUseCase : ActionUseCase<Unit>(EmptyCoroutineContext) {

    override suspend fun execute(): Unit {
        // The sync is chosen by this string alone; renaming it here changes which sync is
        // triggered.
        SyncManager.trigger("SyncUpcomingSponds")
    }
}
