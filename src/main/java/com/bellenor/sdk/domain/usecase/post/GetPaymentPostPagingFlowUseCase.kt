/*
 * Exposes a paged flow of payment post overviews by passing the group, subgroup, filter and sizes
 * set at construction, unchecked, to the post repository, which Koin resolves on first invoke.
 */
package com.bellenor.sdk.domain.usecase.post

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class GetPaymentPostPagingFlowUseCase(
    private val groupId: String? = null,
    private val subgroupId: String? = null,
    private val filter: PostsFilter = PostsFilter.PAYMENT_DEFAULT,
    private val pageSize: Int = 10,
    private val initialLoadSize: Int = 30
) : FlowUseCase<PagingData<PaymentPostOverview>> {
    private val postRepository: PostRepository by SdkKoin.inject()

    override fun invoke(): Flow<PagingData<PaymentPostOverview>> =
        postRepository.getPaymentPostPagingFlow(groupId, subgroupId, filter, pageSize, initialLoadSize)
}
