/*
 * Sets the muted state of one entry through a single suspending repository call.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class MuteBellenorUseCase(
    private val bellenorId: String,
    private val muted: Boolean,
) : ActionUseCase<Unit>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The same call both mutes and unmutes: muted true or false is passed on unchanged with
        // the id.
        bellenorRepository.muteBellenor(bellenorId, muted)
    }
}
