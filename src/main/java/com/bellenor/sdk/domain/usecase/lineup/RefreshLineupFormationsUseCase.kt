/*
 * Exposes the repository's refresh of lineup formations as a parameterless action use case
 * returning Unit.
 */
package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refresh the available lineup formations.
 */
class RefreshLineupFormationsUseCase : ActionUseCase<Unit>() {

    private val repository by SdkKoin.inject<LineupRepository>()

    override suspend fun execute() {
        // Suspends until the repository finishes; exceptions are not caught here and leave
        // execute.
        repository.refreshLineupFormations()
    }
}
