package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPlainPostOverview
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of unpublished [DbPlainPostOverview] rows to domain [PlainPostOverview]
 * models and forwards to [downstream].
 */
internal class UnpublishedPostsMappedCollector(
    private val downstream: FlowCollector<List<PlainPostOverview>>,
) : FlowCollector<List<DbPlainPostOverview>> {
    override suspend fun emit(value: List<DbPlainPostOverview>) {
        // Every emission is mapped in full; an empty list is forwarded as an empty list, not
        // skipped.
        downstream.emit(value.map { it.toDomain() })
    }
}
