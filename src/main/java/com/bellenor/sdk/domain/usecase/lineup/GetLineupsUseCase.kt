package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * bellenorId is forwarded unchanged; each invoke calls getLineups again rather than reusing an
 * earlier flow.
 */
internal class GetLineupsUseCase(private val bellenorId: String) : FlowUseCase<List<Lineup>> {

    private val repository by SdkKoin.inject<LineupRepository>()

    override operator fun invoke(): Flow<List<Lineup>> = repository.observeLineups(bellenorId)

}
