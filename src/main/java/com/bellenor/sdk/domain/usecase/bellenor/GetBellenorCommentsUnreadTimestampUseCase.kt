/*
 * Reads one bellenor's comments-unread timestamp from BellenorRepository without suspending; a
 * null from the repository is returned unchanged.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import org.koin.core.component.inject

internal class GetBellenorCommentsUnreadTimestampUseCase(
    private val bellenorId: String,
) {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    operator fun invoke(): Long? = bellenorRepository.getCommentsUnreadTimestamp(bellenorId)
}
