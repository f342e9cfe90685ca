/*
 * Streams the overview of one post, looked up by both id and post type; the nullable element type
 * leaves collectors to handle a missing overview.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.post.PostOverview
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObservePostOverviewUseCase(
    private val postId: String,
    private val postType: PostType
) : FlowUseCase<PostOverview?> {

    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * Each call asks the repository for a new Flow, with the id and type fixed when the use case
     * was built.
     */
    override fun invoke(): Flow<PostOverview?> = postRepository.observePostOverview(postId, postType)
}
