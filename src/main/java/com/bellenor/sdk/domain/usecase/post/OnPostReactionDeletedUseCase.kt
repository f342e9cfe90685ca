/*
 * Forwards removal of a profile's reaction from a post to the PostEventHandler; the post and
 * profile ids are fixed at construction.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class OnPostReactionDeletedUseCase(
    private val postId: String,
    private val profileId: String,
) : ActionUseCase<Unit>() {

    private val postRepository: PostEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        // Arguments go in the order post id, then profile id.
        return postRepository.onPostReactionDeleted(postId, profileId)
    }
}
