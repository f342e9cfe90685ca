/*
 * Asks the repository once, in a suspending call, whether the post can be managed, returning a
 * single Boolean rather than a Flow.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryCanManagePostUseCase(private val postId: String) : ActionUseCase<Boolean>() {

    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute(): Boolean = postRepository.queryCanManagePost(postId)
}
