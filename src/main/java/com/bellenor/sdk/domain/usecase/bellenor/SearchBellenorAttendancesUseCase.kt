/*
 * Fetches one group's attendances that match a filter, optionally narrowed to matching events,
 * through the repository and returns them as a list.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendanceFilter
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SearchBellenorAttendancesUseCase(
    private val groupId: String,
    private val filter: BellenorAttendanceFilter,
    private val onlyMatchEvent: Boolean,
) : ActionUseCase<List<BellenorAttendance>>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute(): List<BellenorAttendance> {
        // A null repository result becomes an empty list, so callers always get a non-null list; a
        // group with no attendances returns [] either way.
        return bellenorRepository.searchBellenorAttendances(groupId, filter, onlyMatchEvent) ?: emptyList()
    }
}
