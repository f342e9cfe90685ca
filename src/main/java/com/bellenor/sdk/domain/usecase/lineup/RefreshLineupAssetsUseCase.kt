/*
 * Wraps the repository's lineup asset refresh as an action use case that takes no input.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refresh the lineup assets.
 */
class RefreshLineupAssetsUseCase : ActionUseCase<Unit>() {

    /**
     * Resolved through SdkKoin only when execute first runs.
     */
    private val repository by SdkKoin.inject<LineupRepository>()

    override suspend fun execute() {
        repository.refreshLineupAssets()
    }
}
