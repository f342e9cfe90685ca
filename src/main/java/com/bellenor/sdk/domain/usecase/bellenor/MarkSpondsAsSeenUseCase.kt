/*
 * Marks a collection of entry ids as seen in one suspending repository call, not one call per id.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class MarkSpondsAsSeenUseCase(
    private val bellenorIds: Collection<String>,
) : ActionUseCase<Unit>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The collection is passed as given, with no filtering or deduplication here.
        bellenorRepository.markSpondsAsSeen(bellenorIds)
    }
}
