package com.bellenor.sdk.domain.usecase.bellenor.match

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SpotlightPlayersRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use-case that refreshes spotlight-players data through the repository.
 */
class RefreshSpotlightPlayersUseCase(
    private val bellenorId: String,
): ActionUseCase<Unit>() {
    private val repository: SpotlightPlayersRepository by SdkKoin.inject()

    /**
     * Bound to the bellenorId given at construction; refreshing another bellenor needs a new instance.
     */
    override suspend fun execute() {
        repository.refreshSpotlightPlayers(bellenorId)
    }
}
