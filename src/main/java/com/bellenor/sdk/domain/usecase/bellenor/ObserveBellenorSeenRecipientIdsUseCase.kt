/*
 * Streams the set of seen recipient ids for one bellenor from the repository, using the id fixed
 * at construction.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveBellenorSeenRecipientIdsUseCase(
    private val bellenorId: String,
) : FlowUseCase<Set<String>?> {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * The set itself may be null, which collectors must treat apart from an empty set.
     */
    override operator fun invoke(): Flow<Set<String>?> = bellenorRepository.observeBellenorSeenRecipientIds(bellenorId)
}
