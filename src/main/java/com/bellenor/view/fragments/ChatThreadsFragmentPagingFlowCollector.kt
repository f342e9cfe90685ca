/*
 * Submits each PagingData from the fragment's current paging flow to its current adapter. A newer
 * emission cancels a submit that is still running.
 */
package com.bellenor.view.fragments

import kotlinx.coroutines.flow.collectLatest

internal class ChatThreadsFragmentPagingFlowCollector(
    private val fragment: ChatThreadsFragment,
) {

    suspend fun collect() {
        fragment.currentPagingFlow.collectLatest { pagingData ->
            fragment.currentAdapter.submitData(pagingData)
        }
    }
}
