/*
 * Streams the set of profile ids the repository records as having seen a post, passing the post id
 * through unchanged.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObservePostSeenProfileIdsUseCase(
    private val postId: String
) : FlowUseCase<Set<String>> {

    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * Being a Set, each emission holds any profile id at most once.
     */
    override fun invoke(): Flow<Set<String>> = postRepository.observePostSeenProfileIds(postId)
}
