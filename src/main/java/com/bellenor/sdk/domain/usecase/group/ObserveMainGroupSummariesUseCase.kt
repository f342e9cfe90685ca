/*
 * Exposes the repository's observable list of main group summaries as a use case, passing an
 * ordering that defaults to MainGroupSummaryComparator.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.MainGroupSummaryComparator
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import org.koin.core.component.inject

/**
 * Use case for observing the list of main group summaries.
 */
class ObserveMainGroupSummariesUseCase(
    private val comparator: Comparator<MainGroupSummary>? =
        MainGroupSummaryComparator(),
) : FlowUseCase<List<MainGroupSummary>> {
    /**
     * Koin's inject defers the lookup until first use, so SdkKoin must already be started.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Any comparator the caller gives, null included, is passed to the repository as is.
     */
    override operator fun invoke() =
        groupRepository.observeMainGroupSummaries(
            comparator,
        )
}
