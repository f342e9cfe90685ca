/*
 * Deletes one lineup by its id through LineupRepository, which is resolved lazily from SdkKoin on
 * first use. Nothing is returned.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class DeleteLineupUseCase(
    private val lineupId: String
) : ActionUseCase<Unit>() {

    private val repository: LineupRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.deleteLineup(lineupId)
    }
}
