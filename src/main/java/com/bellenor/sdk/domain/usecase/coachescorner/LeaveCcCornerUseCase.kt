/*
 * Runs the repository's leaveCorner for the corner and group ids given at construction as an
 * action with a Unit result, so callers get no value back.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class LeaveCcCornerUseCase(
    private val cornerId: String,
    private val groupId: String,
) : ActionUseCase<Unit>() {
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.leaveCorner(cornerId, groupId)
    }
}
