/*
 * Returns the repository's paginated flow of poll post overviews, passing along the page size and
 * initial load size set at construction. With the defaults, those values are 10 and 30. Each call
 * to invoke asks the repository for a flow again.
 */
package com.bellenor.sdk.domain.usecase.post

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PollPostOverview
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Returns a paginated flow of unengaged polls.
 */

class GetUnengagedPollPostPagingFlowUseCase(
    private val pageSize: Int = 10,
    private val initialLoadSize: Int = 30,
) : FlowUseCase<PagingData<PollPostOverview>> {
    /**
     * Resolved lazily through SdkKoin on first access, not when the use case is constructed.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<PagingData<PollPostOverview>> = postRepository.getUnengagedPollPostPagingFlow(
        pageSize = pageSize,
        initialLoadSize = initialLoadSize,
    )
}
