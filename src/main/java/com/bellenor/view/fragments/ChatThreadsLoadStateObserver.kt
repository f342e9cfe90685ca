/*
 * Feeds the adapter's load states into a ChatThreadsLoadStateCollector for one filter; observe
 * suspends until that collection ends or is cancelled.
 */
package com.bellenor.view.fragments

import com.bellenor.view.adapters.chat.ChatThreadsAdapter

class ChatThreadsLoadStateObserver(
    private val adapter: ChatThreadsAdapter,
    private val fragment: ChatThreadsFragment,
    private val filter: ChatThreadsFragment.UiChatFilter,
) {
    suspend fun observe() {
        adapter.loadStateFlow.collect(ChatThreadsLoadStateCollector(fragment, filter, adapter))
    }
}
