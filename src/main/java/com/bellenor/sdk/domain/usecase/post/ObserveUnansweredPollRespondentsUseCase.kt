/*
 * Streams, as a list, the poll respondents that the repository reports as not having answered for
 * one post.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveUnansweredPollRespondentsUseCase(
    private val postId: String
) : FlowUseCase<List<PollRespondent>> {

    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * Nothing is filtered or reordered here, so the list's contents and order come entirely from
     * the repository.
     */
    override fun invoke(): Flow<List<PollRespondent>> = postRepository.observeUnansweredPollRespondents(postId)
}
