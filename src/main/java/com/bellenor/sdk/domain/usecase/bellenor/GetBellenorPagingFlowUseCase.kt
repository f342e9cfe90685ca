/*
 * Supplies the paged BellenorOverview list for a SpondsFilter, optionally narrowed to a group and
 * a subgroup. Both default to null and are passed on as given. invoke does not suspend and returns
 * the repository's Flow directly, so caching pages is up to the caller.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class GetBellenorPagingFlowUseCase(
    private val filter: SpondsFilter,
    private val groupId: String? = null,
    private val subgroupId: String? = null,
) : FlowUseCase<PagingData<BellenorOverview>> {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override fun invoke(): Flow<PagingData<BellenorOverview>> =
        bellenorRepository.getBellenorPagingFlow(filter, groupId, subgroupId)
}
