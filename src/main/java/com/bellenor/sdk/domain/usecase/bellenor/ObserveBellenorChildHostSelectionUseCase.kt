package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Bound to one parent bellenor id; observing a different parent needs a new instance of this use
 * case.
 */
class ObserveBellenorChildHostSelectionUseCase(
    private val parentBellenorId: String,
) : FlowUseCase<Map<String, Set<String>>> {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Each invoke hands back the repository's flow for the parent id fixed at construction;
     * nothing is collected here.
     */
    override operator fun invoke(): Flow<Map<String, Set<String>>> =
        bellenorRepository.observeChildHostSelection(parentBellenorId)
}
