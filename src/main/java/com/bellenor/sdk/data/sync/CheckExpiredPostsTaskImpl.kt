/*
 * Runs the post repository's expired-post check as a suspendable task, delegating all work to
 * checkForExpiredPosts.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.sync.CheckExpiredPostsTask

class CheckExpiredPostsTaskImpl(
    private val repository: PostRepository,
) : CheckExpiredPostsTask {
    override suspend fun invoke() {
        repository.checkForExpiredPosts()
    }
}
