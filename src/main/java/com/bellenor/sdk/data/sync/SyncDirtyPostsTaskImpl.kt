/*
 * Refreshes dirty posts through the post repository as a suspendable task, adding no logic of its
 * own.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.sync.SyncDirtyPostsTask

class SyncDirtyPostsTaskImpl(
    private val repository: PostRepository,
) : SyncDirtyPostsTask {
    override suspend fun invoke() {
        repository.refreshDirtyPosts()
    }
}
