/*
 * Wraps an upstream flow of post ID lists so that collecting it yields the matching poll posts for
 * each list.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.model.post.PollPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MatchPollPostsFlow(
  private val upstream: Flow<List<String>>,
  private val repository: PostRepositoryImpl,
) : Flow<List<PollPost>> {
  override suspend fun collect(collector: FlowCollector<List<PollPost>>) {
    upstream.collect(MatchPollPostsCollector(collector, repository))
  }
}
