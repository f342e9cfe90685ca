/*
 * Counts the lineups for one bellenorId as a Flow of Int, limited to the visibilities given at
 * construction. The repository does the counting; this class only forwards its arguments.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class ObserveLineupCountUseCase(
    private val bellenorId: String,
    private vararg val visibility: LineupVisibility,
) : FlowUseCase<Int> {

    private val repository: LineupRepository by SdkKoin.inject()

    override fun invoke(): Flow<Int> {
        // The spread operator passes the stored array on as separate vararg values. An empty array
        // is forwarded as it is.
        return repository.observeLineupCountByBellenorId(
            bellenorId = bellenorId,
            visibility = *visibility,
        )
    }
}
