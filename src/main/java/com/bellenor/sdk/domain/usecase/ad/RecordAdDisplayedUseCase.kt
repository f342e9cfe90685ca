/*
 * Records a single display of the named ad unit in the injected frequency repository.
 */
package com.bellenor.sdk.domain.usecase.ad

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.AdFrequencyRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RecordAdDisplayedUseCase(private val unitName: String) : ActionUseCase<Unit>() {

    private val repository: AdFrequencyRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The query and delete use cases later read and prune these records by unit name and
        // timestamp.
        repository.recordAdDisplayed(unitName)
    }
}
