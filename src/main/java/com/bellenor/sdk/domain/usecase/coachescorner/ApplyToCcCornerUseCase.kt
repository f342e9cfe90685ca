/*
 * Applies a set of groups to a coaches corner by passing the corner ID and group IDs to the
 * repository and returning the CcCorner it gives back.
 */
package com.bellenor.sdk.domain.usecase.coachescorner

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class ApplyToCcCornerUseCase internal constructor(
    private val cornerId: String,
    private val groupIds: Set<String>,
) : ActionUseCase<CcCorner>() {

    /**
     * Lazy injection means the repository is resolved from SdkKoin on first use in execute, not at
     * construction.
     */
    private val repository: CoachesCornerRepository by SdkKoin.inject()

    override suspend fun execute(): CcCorner = repository.applyToCorner(cornerId, groupIds)
}
