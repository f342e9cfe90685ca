/*
 * Exposes a stream of match poll posts for one bellenor ID; invoking the use case returns the
 * repository's flow as is, with no mapping or filtering.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Use case to observe match poll posts.
 */
class ObserveMatchPollPostsUseCase(private val bellenorId: String) :
    FlowUseCase<List<PollPost>> {

    /**
     * The repository is resolved lazily through SdkKoin on the first invoke.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<PollPost>> =
        postRepository.observeMatchPollPosts(bellenorId)
}
