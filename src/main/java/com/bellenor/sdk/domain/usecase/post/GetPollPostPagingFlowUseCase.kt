/*
 * Exposes a paged flow of poll post overviews, handing the optional group and subgroup ids and
 * both sizes to the post repository unchanged.
 */
package com.bellenor.sdk.domain.usecase.post

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PollPostOverview
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class GetPollPostPagingFlowUseCase(
    private val groupId: String? = null,
    private val subgroupId: String? = null,
    private val pageSize: Int = 10,
    private val initialLoadSize: Int = 30
) : FlowUseCase<PagingData<PollPostOverview>> {
    /**
     * Fetched lazily from the SDK Koin container, so Koin must be running before the first invoke.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override fun invoke(): Flow<PagingData<PollPostOverview>> =
        postRepository.getPollPostPagingFlow(groupId, subgroupId, pageSize, initialLoadSize)
}
