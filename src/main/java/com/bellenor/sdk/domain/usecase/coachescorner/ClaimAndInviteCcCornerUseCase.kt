/*
 * Sends a claim-and-invite request in one repository call, passing the corner id, the optional
 * name and both group id sets unchanged, and returns the resulting CcCorner.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ClaimAndInviteCcCornerUseCase(
    private val cornerId: String,
    private val name: String?,
    private val myGroupIds: Set<String>,
    private val otherGroupIds: Set<String>,
) : ActionUseCase<CcCorner>() {
    /**
     * Koin resolves this lazily on first access, not at construction.
     */
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override suspend fun execute(): CcCorner = repository.claimAndInvite(cornerId, name, myGroupIds, otherGroupIds)
}
