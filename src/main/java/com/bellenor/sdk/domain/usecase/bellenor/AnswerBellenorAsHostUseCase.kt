/*
 * Sends a host's accept or decline answer for one profile on a bellenor to BellenorRepository and
 * returns nothing.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class AnswerBellenorAsHostUseCase(
    private val bellenorId: String,
    private val profileId: String,
    private val accepted: Boolean,
) : ActionUseCase<Unit>() {
    /**
     * Koin's inject is lazy, so this is resolved from SdkKoin on first access, inside execute.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        bellenorRepository.answerBellenorAsHost(bellenorId, profileId, accepted)
    }
}
