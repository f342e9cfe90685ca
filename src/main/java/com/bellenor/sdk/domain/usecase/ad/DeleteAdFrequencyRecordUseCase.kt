/*
 * Removes one ad unit's frequency records older than a given timestamp by calling the injected
 * frequency repository.
 */
package com.bellenor.sdk.domain.usecase.ad

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.AdFrequencyRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class DeleteAdFrequencyRecordUseCase(
    private val unitName: String,
    private val timestampBefore: Long
) : ActionUseCase<Unit>() {

    private val repository: AdFrequencyRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Both the unit name and the cutoff are fixed at construction, so each different unit or
        // cutoff needs a new instance.
        repository.deleteRecordBefore(unitName, timestampBefore)
    }
}
