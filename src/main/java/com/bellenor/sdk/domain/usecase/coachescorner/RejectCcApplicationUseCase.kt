/*
 * Stores the corner and application ids at construction; execute then passes both, unchanged, to
 * the repository's rejectApplication and returns nothing of its own.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Rejects a coaches corner application by ID.
 */
class RejectCcApplicationUseCase(private val cornerId: String, private val applicationId: String) : ActionUseCase<Unit>() {
    /**
     * Koin's lazy inject looks this up on first use, so SdkKoin must provide a
     * CoachesCornerRepository by the time execute runs.
     */
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.rejectApplication(cornerId, applicationId)
    }
}
