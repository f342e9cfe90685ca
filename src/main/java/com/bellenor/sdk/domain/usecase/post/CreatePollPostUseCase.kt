/*
 * Creates a poll post by passing the EditedPollPost to PostRepository and returning the PollPost
 * it gives back; no media upload happens here.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.EditedPollPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CreatePollPostUseCase(
    private val request: EditedPollPost,
) : ActionUseCase<PollPost>() {
    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute(): PollPost = postRepository.createPollPost(request)
}
