/*
 * Forwards the group id and visibility given at construction to the lineup repository on execute.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SetDefaultVisibilityUseCase(
    private val groupId: String,
    private val visibility: LineupVisibility,
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily through SDK Koin, so the binding must be registered before execute runs.
     */
    private val repository: LineupRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.setDefaultLineupVisibility(groupId, visibility)
    }
}
