/*
 * Fetches a group's default lineup team size from the lazily injected LineupRepository and returns
 * it unchanged, so a null from the repository reaches the caller as is.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class GetDefaultTeamSizeUseCase(
    private val groupId: String
) : ActionUseCase<Int?>() {

    private val repository: LineupRepository by SdkKoin.inject()

    override suspend fun execute(): Int? {
        return repository.getDefaultLineupTeamSize(groupId)
    }
}
