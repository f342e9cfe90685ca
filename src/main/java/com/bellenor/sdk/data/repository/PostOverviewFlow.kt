/*
 * Exposes an upstream flow of stored post overviews as domain overviews; each collection routes
 * the caller's collector through a mapping collector, one emission per upstream value.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PostOverviewFlow(
  private val upstream: Flow<DbPlainPostOverview?>,
) : Flow<PlainPostOverview?> {
  override suspend fun collect(collector: FlowCollector<PlainPostOverview?>) {
    upstream.collect(PostOverviewCollector(collector))
  }
}
