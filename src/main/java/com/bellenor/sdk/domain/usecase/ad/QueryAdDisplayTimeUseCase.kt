/*
 * Counts how many times one ad unit was displayed from a start timestamp onward, using the
 * injected frequency repository.
 */
package com.bellenor.sdk.domain.usecase.ad

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.AdFrequencyRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryAdDisplayTimeUseCase(
    private val unitName: String,
    private val timestampStart: Long
) : ActionUseCase<Int>() {

    private val repository: AdFrequencyRepository by SdkKoin.inject()

    override suspend fun execute(): Int{
        // The count comes straight from the repository; the unit name and start time are fixed
        // when the use case is built.
        return repository.queryDisplayTimes(unitName, timestampStart)
    }
}
