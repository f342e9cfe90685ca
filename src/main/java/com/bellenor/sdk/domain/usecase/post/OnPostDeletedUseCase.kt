/*
 * Forwards a post deletion to the PostEventHandler resolved from SdkKoin, using the post id fixed
 * when the use case is built.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class OnPostDeletedUseCase(
    private val postId: String,
) : ActionUseCase<Unit>() {

    private val postRepository: PostEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        return postRepository.onPostDeleted(postId)
    }
}
