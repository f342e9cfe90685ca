/*
 * Wraps the repository's observable list of group summaries with favorite flags as a use case,
 * handing over an ordering that defaults to GroupSummaryWithFavoriteComparator.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFavorite
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFavoriteComparator
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import org.koin.core.component.inject

/**
 * Use case for observing the list of GroupSummaryWithFavorite objects.
 */
class ObserveGroupSummaryWithFavoritesUseCase(
    private val comparator: Comparator<GroupSummaryWithFavorite>? =
        GroupSummaryWithFavoriteComparator(),
) : FlowUseCase<List<GroupSummaryWithFavorite>> {
    /**
     * Koin's inject is lazy, so SdkKoin must be started before invoke first runs.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * The comparator goes through unchanged, so a caller's null reaches the repository as is.
     */
    override operator fun invoke() =
        groupRepository.observeGroupSummaryWithFavorites(
            comparator,
        )
}
