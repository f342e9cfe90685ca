package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupRequest
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class AddNewLineupUseCase(
    private val bellenorId: String,
    private val request: LineupRequest
) : ActionUseCase<Unit>() {

    private val repository: LineupRepository by SdkKoin.inject()

    /**
     * Only forwards bellenorId and request; nothing about the new lineup is returned to the caller.
     */
    override suspend fun execute() {
        repository.addNewLineup(bellenorId, request)
    }
}
