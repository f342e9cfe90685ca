/*
 * Toggles a membership's vote on one poll option, deciding the new state from the poll snapshot
 * passed in.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.poll.Poll
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class TogglePollVoteUseCase(
    private val poll: Poll,
    private val optionId: String,
    private val membershipId: String,
) : ActionUseCase<Unit>() {
    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute() {
        // A missing option throws before any repository call.
        val option =
            poll.getOptionById(optionId) ?: throw IllegalArgumentException(
                "Option with id $optionId not found in poll ${poll.postId}",
            )
        // If the membership already voted for this option, false is sent; otherwise true is sent.
        val vote = !option.isVotedBy(membershipId)
        postRepository.votePollOption(poll.postId, optionId, membershipId, vote)
    }
}
