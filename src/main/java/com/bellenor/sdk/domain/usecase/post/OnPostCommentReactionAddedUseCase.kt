package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Updates the stored post and its comments after the reaction [reaction] has been added
 * to the comment with ID [commentId].
 *
 * @property postId            The ID of the post the reaction was made on.
 * @property commentId         The ID of the comment the reaction was made on.
 * @property reaction          The reaction to add to the comment.
 */
public class OnPostCommentReactionAddedUseCase(
    private val postId: String,
    private val commentId: String,
    private val reaction: Reaction
) : ActionUseCase<Unit>() {
    private val postRepository: PostEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        // Applies an already-added reaction to stored data only. Unlike MarkPostAsDirtyUseCase, no
        // sync is triggered here. postId, commentId and reaction reach the repository unchanged.
        postRepository.onCommentReactionAdded(postId, commentId, reaction)
    }
}
