/*
 * Sends a nag about one post, passing the post id, text and membership set unchanged to the post
 * repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SendPostNagUseCase(
    private val postId: String,
    private val text: String,
    private val membershipIds: Set<String>,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from the SDK's Koin container on first access.
     */
    private val postRepository by SdkKoin.inject<PostRepository>()

    override suspend fun execute() {
        postRepository.sendPostNag(postId, text, membershipIds)
    }
}
