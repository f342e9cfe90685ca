/*
 * Fetches the default lineup visibility for one group as a suspend action, passing the stored
 * groupId to the repository and returning its result, which may be null.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class GetDefaultVisibilityUseCase(private val groupId: String) :
    ActionUseCase<LineupVisibility?>() {

    /**
     * Koin resolves this lazily on first access, not when the use case is constructed.
     */
    private val repository: LineupRepository by SdkKoin.inject()

    override suspend fun execute(): LineupVisibility? {
        return repository.getDefaultLineupVisibility(groupId)
    }
}
