/*
 * Exposes lineup assets as a Flow of nullable values and hands back the repository's flow as is. A
 * null emission reaches collectors rather than being filtered out.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupAssets
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class ObserveLineupAssetsUseCase : FlowUseCase<LineupAssets?> {

    private val repository: LineupRepository by SdkKoin.inject()

    override fun invoke(): Flow<LineupAssets?> {
        return repository.observeLineupAssets()
    }
}
