/*
 * Returns the repository's refresh-state flow unchanged, with no mapping or filtering. The
 * repository is injected lazily from SdkKoin, so it is first resolved when invoke runs.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Use case for observing whether upcoming Bellenor objects have been refreshed.
 */
public class ObserveUpcomingSpondsRefreshedUseCase : FlowUseCase<Boolean> {
    private val repository: BellenorRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<Boolean> {
        return repository.getUpcomingSpondsRefreshed()
    }
}
