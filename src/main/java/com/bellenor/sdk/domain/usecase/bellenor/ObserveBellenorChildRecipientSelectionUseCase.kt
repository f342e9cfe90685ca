/*
 * Streams the child recipient selection of one parent bellenor, as a map from strings to string
 * sets, by passing the parent id fixed at construction to the repository.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveBellenorChildRecipientSelectionUseCase(
    private val parentBellenorId: String,
) : FlowUseCase<Map<String, Set<String>>> {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<Map<String, Set<String>>> =
        bellenorRepository.observeChildRecipientSelection(parentBellenorId)
}
