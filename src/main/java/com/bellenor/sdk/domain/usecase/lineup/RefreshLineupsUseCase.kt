package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refresh the lineups for a bellenor.
 *
 * @param bellenorId Identifier of the bellenor.
 */
class RefreshLineupsUseCase(
    private val bellenorId: String,
) : ActionUseCase<Unit>() {

    private val repository by SdkKoin.inject<LineupRepository>()

    override suspend fun execute() {
        // bellenorId is passed on as given, with no blank or format check in this class.
        repository.refreshLineups(bellenorId)
    }
}
