/*
 * Maps each stored post overview to its domain form before passing it downstream; a null value
 * stays null, so absence is forwarded rather than dropped.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import kotlinx.coroutines.flow.FlowCollector

internal class PostOverviewCollector(private val downstream: FlowCollector<PlainPostOverview?>) :
  FlowCollector<DbPlainPostOverview?> {
  override suspend fun emit(value: DbPlainPostOverview?) {
    downstream.emit(value?.toDomain())
  }
}
