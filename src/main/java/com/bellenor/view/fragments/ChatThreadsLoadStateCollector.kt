/*
 * Handles each paging load-state update for one chat filter. It records whether a refresh is
 * running and marks the filter as loaded when a refresh finishes. It also drives the swipe-refresh
 * spinner and the empty view, and sends the enter-messages-tab analytics event while the
 * fragment's tracked flag is unset.
 */
package com.bellenor.view.fragments

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.bellenor.app.BellenorAnalytics
import com.bellenor.view.adapters.chat.ChatThreadsAdapter
import kotlinx.coroutines.flow.FlowCollector

class ChatThreadsLoadStateCollector(
    private val fragment: ChatThreadsFragment,
    private val filter: ChatThreadsFragment.UiChatFilter,
    private val adapter: ChatThreadsAdapter,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        val wasLoading = fragment.isLoading
        fragment.isLoading = value.refresh is LoadState.Loading
        // A refresh counts as finished only on the change from Loading to not Loading, so an
        // update that arrives while already idle adds nothing.
        if (wasLoading && !fragment.isLoading) {
            fragment.wasLoadedSet.add(filter)
        }
        // The spinner follows the load only for refreshes the user started, and any other load
        // forces it off.
        if (fragment.isUserInitiatedRefresh) {
            fragment.swipeRefreshLayout.isRefreshing = fragment.isLoading
            if (!fragment.isLoading) {
                fragment.isUserInitiatedRefresh = false
            }
        } else {
            fragment.swipeRefreshLayout.isRefreshing = false
        }
        fragment.updateEmptyView()
        if (!fragment.isEnterTabMixpanelTracked && wasLoading && !fragment.isLoading) {
            fragment.isEnterTabMixpanelTracked = true
            BellenorAnalytics.getInstance().enterMessagesTab(adapter.itemCount > 0)
        }
    }
}
