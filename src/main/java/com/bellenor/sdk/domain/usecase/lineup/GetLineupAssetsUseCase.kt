/*
 * Streams lineup assets from the lineup repository and drops null emissions, so collectors only
 * receive values that are not null.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupAssets
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.component.inject

internal class GetLineupAssetsUseCase : FlowUseCase<LineupAssets> {

    private val repository by SdkKoin.inject<LineupRepository>()

    /**
     * If the repository emits only nulls, collectors of this flow receive nothing at all.
     */
    override operator fun invoke(): Flow<LineupAssets> = repository.observeLineupAssets().filterNotNull()

}
