/*
 * Removes a set of host profiles from one Bellenor through the repository, using ids that are
 * fixed when the use case is built.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class RemoveBellenorHostsUseCase(
    private val bellenorId: String,
    private val profileIds: Set<String>
) : ActionUseCase<Unit>() {

    /**
     * Looked up lazily from the SDK's Koin container, so the lookup happens on the first execute
     * call.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.removeHosts(
            bellenorId = bellenorId,
            profileIds = profileIds
        )
    }
}
