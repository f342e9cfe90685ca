/*
 * Wraps one repository call as an action: the corner id and change are fixed at construction, and
 * execute passes them to changeCorner and returns the CcCorner it yields.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.coachescorner.CcChange
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ChangeCcCornerUseCase(
    private val cornerId: String,
    private val change: CcChange,
) : ActionUseCase<CcCorner>() {
    /**
     * Koin resolves this lazily on first access, so the repository must be registered before
     * execute runs.
     */
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override suspend fun execute(): CcCorner = repository.changeCorner(cornerId, change)
}
