/*
 * Exposes a paged flow of plain post overviews by passing the group, subgroup and sizes set at
 * construction, unchecked, to the post repository; unlike the payment variant, no filter is
 * passed.
 */
package com.bellenor.sdk.domain.usecase.post

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class GetPlainPostPagingFlowUseCase(
    private val groupId: String? = null,
    private val subgroupId: String? = null,
    private val pageSize: Int = 10,
    private val initialLoadSize: Int = 30
) : FlowUseCase<PagingData<PlainPostOverview>> {
    private val postRepository: PostRepository by SdkKoin.inject()

    override fun invoke(): Flow<PagingData<PlainPostOverview>> =
        postRepository.getPlainPostPagingFlow(groupId, subgroupId, pageSize, initialLoadSize)
}
