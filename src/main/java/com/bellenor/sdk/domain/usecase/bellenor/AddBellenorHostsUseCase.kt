/*
 * Adds a fixed set of profile IDs as hosts of one Bellenor through a single repository call,
 * returning nothing.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Adds hosts to a Bellenor. */
class AddBellenorHostsUseCase(
    private val bellenorId: String,
    private val profileIds: Set<String>,
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin when execute first reads it.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.addHosts(bellenorId, profileIds)
    }
}
