package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlinx.coroutines.delay
import org.koin.core.component.inject

/**
 * Removing a group from a coaches corner; currently only waits briefly
 * without calling the repository.
 */
class RemoveGroupFromCornerUseCase(private val cornerId: String, private val groupId: String) : ActionUseCase<Unit>() {
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override suspend fun execute() {
        // delay suspends without blocking the thread and is cancellable, so cancelling the action
        // ends the wait early.
        delay(500)
    }
}
