/*
 * Passes an added reaction and its post id, both fixed at construction, to the PostEventHandler
 * when execute runs.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class OnPostReactionAddedUseCase(
    private val postId: String,
    private val reaction: Reaction,
) : ActionUseCase<Unit>() {

    private val postRepository: PostEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        // Hands over the Reaction exactly as received, without checks.
        return postRepository.onPostReactionAdded(postId, reaction)
    }
}
