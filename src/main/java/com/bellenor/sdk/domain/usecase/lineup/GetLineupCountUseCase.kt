/*
 * Streams the lineup count for one bellenorId, narrowed by any number of visibility values that
 * are handed on to the lineup repository.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class GetLineupCountUseCase(
    private val bellenorId: String,
    private vararg val visibility: LineupVisibility
) : FlowUseCase<Int> {

    private val repository by SdkKoin.inject<LineupRepository>()

    /**
     * The spread operator passes each visibility as a separate vararg argument, so a call with
     * none sends no values and the repository decides what that means.
     */
    override operator fun invoke(): Flow<Int> = repository.observeLineupCountByBellenorId(bellenorId = bellenorId, *visibility)

}
