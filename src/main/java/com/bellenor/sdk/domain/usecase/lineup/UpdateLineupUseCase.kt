/*
 * Updates one lineup by passing the constructor's lineup id and request to the lineup repository
 * when executed.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupRequest
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateLineupUseCase(
    private val lineupId: String,
    private val request: LineupRequest,
) : ActionUseCase<Unit>() {

    private val repository: LineupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // No error handling here, so any exception from the repository escapes execute.
        repository.updateLineup(lineupId, request)
    }
}
