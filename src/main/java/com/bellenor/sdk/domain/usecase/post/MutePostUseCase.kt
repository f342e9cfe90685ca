/*
 * Mutes one post: execute forwards the post ID given at construction to the post repository's mute
 * call.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for muting a post.
 */
class MutePostUseCase(private val postId: String) : ActionUseCase<Unit>() {

    /**
     * Koin resolves this lazily, when execute first reads it.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.mutePost(postId)
    }
}
