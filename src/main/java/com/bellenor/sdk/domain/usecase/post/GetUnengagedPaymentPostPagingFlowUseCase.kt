/*
 * Exposes a paged flow of unengaged payment post overviews; only the two sizes reach the
 * repository, since no group, subgroup or filter is taken.
 */
package com.bellenor.sdk.domain.usecase.post

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PaymentPostOverview
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class GetUnengagedPaymentPostPagingFlowUseCase(
    private val pageSize: Int = 10,
    private val initialLoadSize: Int = 30
) : FlowUseCase<PagingData<PaymentPostOverview>> {
    private val postRepository: PostRepository by SdkKoin.inject()

    override fun invoke(): Flow<PagingData<PaymentPostOverview>> =
        postRepository.getUnengagedPaymentPostPagingFlow(pageSize, initialLoadSize)
}
