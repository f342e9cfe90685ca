/*
 * Streams overviews of unpublished posts and takes no arguments, so which posts appear is decided
 * entirely by the repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveUnpublishedPostsUseCase : FlowUseCase<List<PlainPostOverview>> {

    /**
     * Injected lazily through SdkKoin, so resolution happens on the first invoke rather than at
     * construction.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override fun invoke(): Flow<List<PlainPostOverview>> = postRepository.observeUnpublishedPosts()
}
