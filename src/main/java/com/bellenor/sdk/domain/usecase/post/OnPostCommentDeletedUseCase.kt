package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Updates the stored post and its comments after the comment with ID [commentId] has been deleted.
 *
 * @property postId            The ID of the post the deleted comment was made on.
 * @property commentId         The ID of the deleted comment.
 */
public class OnPostCommentDeletedUseCase(
    private val postId: String,
    private val commentId: String,
) : ActionUseCase<Unit>() {
    private val postRepository: PostEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        // Reacts to a deletion that has already happened. It only updates stored data through the
        // repository and, unlike MarkPostAsDirtyUseCase, triggers no sync.
        postRepository.onCommentDeleted(postId, commentId)
    }
}
