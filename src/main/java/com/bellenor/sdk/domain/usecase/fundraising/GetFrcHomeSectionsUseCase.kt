/*
 * Streams the home page sections for the country code fixed at construction, returning the home
 * section repository's flow unchanged, without sorting or filtering here.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.sdk.domain.repository.FrcHomeSectionRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Get FRC home page sections for a specific country.
 */
class GetFrcHomeSectionsUseCase(
    private val countryCode: String,
) : FlowUseCase<List<FrcHomeSection>> {

    /**
     * Koin supplies this lazily, on the first invoke.
     */
    private val repository: FrcHomeSectionRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<FrcHomeSection>> {
        return repository.observeSections(countryCode)
    }
}
