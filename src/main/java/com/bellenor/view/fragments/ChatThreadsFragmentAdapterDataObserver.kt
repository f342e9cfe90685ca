/*
 * Watches one ChatThreadsAdapter and reacts only while it is still the fragment's current adapter,
 * so changes from a swapped-out adapter are ignored. Inserts, removals and full changes refresh
 * the fragment's empty view. Inserts and moves that touch position 0, while the first item is
 * already visible, scroll the list back to the top.
 */
package com.bellenor.view.fragments

import androidx.recyclerview.widget.RecyclerView
import com.bellenor.view.adapters.chat.ChatThreadsAdapter

class ChatThreadsFragmentAdapterDataObserver(
    private val adapter: ChatThreadsAdapter,
    private val fragment: ChatThreadsFragment,
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        if (adapter == fragment.getCurrentAdapter()) {
            fragment.updateEmptyView()
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (adapter == fragment.getCurrentAdapter()) {
            fragment.updateEmptyView()
            val layoutManager = fragment.layoutManager
            // Example: a new thread is inserted at 0 while item 0 is on screen. Without this
            // scroll, RecyclerView keeps the old first row anchored and the new row sits just
            // above the viewport.
            if (
                layoutManager.findFirstVisibleItemPosition() == 0 &&
                positionStart == 0
            ) {
                // Keep the list at the top when an item is inserted at the first position.
                fragment.recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * A move keeps the item count unchanged, so the empty view is not refreshed here.
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        if (adapter == fragment.getCurrentAdapter()) {
            val layoutManager = fragment.layoutManager
            if (
                layoutManager.findFirstVisibleItemPosition() == 0 &&
                (
                        fromPosition == 0 ||
                                toPosition == 0
                        )
            ) {
                // Keep the list at the top when a move involves the first position.
                fragment.recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if (adapter == fragment.getCurrentAdapter()) {
            fragment.updateEmptyView()
        }
    }
}
