/*
 * Accepts and chains a coaches corner invite by passing the corner ID and both group ID sets to
 * the repository's acceptAndChainInvite, then returns the CcCorner that call yields.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class AcceptAndChainCcInviteUseCase internal constructor(
    private val cornerId: String,
    private val myGroupIds: Set<String>,
    private val otherGroupIds: Set<String>,
) : ActionUseCase<CcCorner>() {

    private val repository: CoachesCornerRepository by SdkKoin.inject()

    /**
     * Both sets go through unchanged; as sets they hold no duplicate IDs, and their iteration
     * order is not guaranteed.
     */
    override suspend fun execute(): CcCorner = repository.acceptAndChainInvite(cornerId, myGroupIds, otherGroupIds)
}
