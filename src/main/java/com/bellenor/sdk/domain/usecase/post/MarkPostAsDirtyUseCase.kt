package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Marks a post as being made dirty.
 *
 * @property postId            The ID of the post that has been updated.
 * @property scheduleRefresh   Whether to trigger a sync of dirty posts after marking it as dirty.
 *                             Optional - defaults to `true`.
 */
public class MarkPostAsDirtyUseCase(
    private val postId: String,
    private val scheduleRefresh: Boolean = true,
) : ActionUseCase<Unit>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The mark is awaited before the trigger, so a sync started here already sees this post as
        // dirty. With scheduleRefresh false, nothing is scheduled and another caller must trigger
        // the sync.
        postRepository.markPostAsDirty(postId)
        if (scheduleRefresh) {
            SyncManager.trigger("SyncDirtyPosts")
        }
    }
}
