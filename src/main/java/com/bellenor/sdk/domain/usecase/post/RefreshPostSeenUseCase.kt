/*
 * Packages a seen-state refresh for one post as an ActionUseCase. The post id given at
 * construction goes to the repository on execute, which returns nothing.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RefreshPostSeenUseCase(
    private val postId: String,
) : ActionUseCase<Unit>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.refreshPostSeen(postId)
    }
}
