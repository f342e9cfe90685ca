/*
 * Streams the list of team sizes from the lineup repository, takes no parameters, and has Koin
 * resolve the repository on the first invoke.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class GetTeamSizeListUseCase : FlowUseCase<List<Int>> {

    private val repository by SdkKoin.inject<LineupRepository>()

    override operator fun invoke(): Flow<List<Int>> = repository.observeTeamSizeList()

}
