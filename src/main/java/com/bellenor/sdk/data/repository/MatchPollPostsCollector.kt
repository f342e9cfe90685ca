/*
 * Resolves each emitted batch of post IDs through the repository and forwards only the poll posts
 * downstream.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.model.post.PollPost
import kotlinx.coroutines.flow.FlowCollector

internal class MatchPollPostsCollector(
  private val downstream: FlowCollector<List<PollPost>>,
  private val repository: PostRepositoryImpl,
) : FlowCollector<List<String>> {
  override suspend fun emit(value: List<String>) {
    val result = ArrayList<PollPost>()
    // Input order is kept, and IDs that resolve to no poll post are skipped, so an empty list can
    // be emitted.
    for (postId in value) {
      (repository.queryPost(postId) as? PollPost)?.let { result.add(it) }
    }
    downstream.emit(result)
  }
}
