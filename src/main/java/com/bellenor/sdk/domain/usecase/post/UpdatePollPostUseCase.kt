/*
 * Edits an existing poll post by passing its id and edited content to the post repository and
 * returning the resulting poll post, which may be null.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdatePollPostUseCase(
    private val postId: String,
    private val request: EditedPollPost,
) : ActionUseCase<PollPost?>() {
    /**
     * Lazily resolved from the SDK's Koin container.
     */
    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute(): PollPost? {
        return postRepository.updatePollPost(postId, request)
    }
}
