/*
 * Forwards each DataState from upstream to the downstream collector as its getOrNull value, which
 * may be null.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.util.DataState

import kotlinx.coroutines.flow.FlowCollector

class MentionCandidatesCollector<T>(
    private val downstream: FlowCollector<T?>
) : FlowCollector<DataState<@JvmSuppressWildcards T>> {

    override suspend fun emit(value: DataState<T>) {
        downstream.emit(value.getOrNull())
    }
}
