/*
 * Accepts an application to a coaches corner by handing the corner ID and application ID to the
 * repository when the action runs.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class AcceptCcApplicationUseCase internal constructor(
    private val cornerId: String,
    private val applicationId: String,
) : ActionUseCase<Unit>() {

    private val repository: CoachesCornerRepository by SdkKoin.inject()

    /**
     * The block body makes execute complete with Unit whatever acceptApplication returns.
     */
    override suspend fun execute() {
        repository.acceptApplication(cornerId, applicationId)
    }
}
