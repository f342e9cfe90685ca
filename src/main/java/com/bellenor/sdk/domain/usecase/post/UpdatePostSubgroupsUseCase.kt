/*
 * Runs one subgroup update for a post as an ActionUseCase, forwarding both constructor values
 * unchanged to the repository.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdatePostSubgroupsUseCase(
    private val postId: String,
    private val subgroupIds: Set<String>,
) : ActionUseCase<Unit>() {
    /**
     * Lazy Koin lookup: the repository is first resolved when execute runs, not at construction.
     */
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.updatePostSubgroups(postId, subgroupIds)
    }
}
