/*
 * Deletes a bellenor by forwarding its id, the quiet flag and the optional reason unchanged to the
 * repository.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Deletes a bellenor.
 *
 * Cancellation reason is optional.
 */
class DeleteBellenorUseCase(
    private val bellenorId: String,
    private val quiet: Boolean,
    private val reason: String? = null
) : ActionUseCase<Unit>() {
    override suspend fun execute() {
        // reason stays null unless the caller supplies one, and the repository receives it as
        // given.
        bellenorRepository.deleteBellenor(bellenorId, quiet, reason)
    }

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()
}
