/*
 * Streams the home sections for one country code as a list, read from a separate section
 * repository rather than the campaign repository.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.sdk.domain.repository.FrcHomeSectionRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * The country code is required and is passed on exactly as given.
 */
class ObserveFrcHomeSectionsUseCase(
    private val countryCode: String,
) : FlowUseCase<List<FrcHomeSection>> {
    private val repository: FrcHomeSectionRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<FrcHomeSection>> = repository.observeSections(countryCode)
}
