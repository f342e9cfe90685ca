/*
 * Exposes a DataState<Post> flow as a Post? flow; each collect call collects the source again
 * through a new MentionCandidatesCollector.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.util.DataState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MentionCandidatesFlow(
    private val sourceFlow: Flow<DataState<Post>>
) : Flow<Post?> {
    override suspend fun collect(collector: FlowCollector<Post?>) {
        sourceFlow.collect(MentionCandidatesCollector(collector))
    }
}
