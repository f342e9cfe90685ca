/*
 * Calls refreshDirtySponds on the repository as a suspendable task, adding no logic of its own.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.sync.SyncDirtySpondsTask

class SyncDirtySpondsTaskImpl(
    private val repository: BellenorRepository,
) : SyncDirtySpondsTask {
    override suspend fun invoke() {
        repository.refreshDirtySponds()
    }
}
