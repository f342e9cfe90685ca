/*
 * Exposes a paged flow of unengaged plain post overviews, forwarding only the page size and
 * initial load size to the post repository.
 */
package com.bellenor.sdk.domain.usecase.post

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class GetUnengagedPlainPostPagingFlowUseCase(
    private val pageSize: Int = 10,
    private val initialLoadSize: Int = 30
) : FlowUseCase<PagingData<PlainPostOverview>> {
    /**
     * Koin resolves this on first access, inside invoke, not at construction.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override fun invoke(): Flow<PagingData<PlainPostOverview>> =
        postRepository.getUnengagedPlainPostPagingFlow(pageSize, initialLoadSize)
}
