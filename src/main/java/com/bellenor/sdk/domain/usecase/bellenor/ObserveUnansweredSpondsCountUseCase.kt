package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Use case for observing the count of Bellenor objects which have not been responded to.
 */
public class ObserveUnansweredSpondsCountUseCase : FlowUseCase<Int> {
    /**
     * Looked up lazily through SdkKoin on first invoke, not at construction, so resolution
     * failures surface there.
     */
    private val repository: BellenorRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<Int> {
        return repository.observeUnansweredSpondsCount()
    }
}
