/*
 * Pushes group names from the fragment's threads ViewModel into both thread adapters, and collects
 * only while the lifecycle owner is at least STARTED.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class ChatThreadsFragmentGroupNamesLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: ChatThreadsFragment,
) {

    /**
     * Suspends until the owner is destroyed. Collection is cancelled on stop and restarted on the
     * next start.
     */
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.threadsViewModel.groupNamesFlow.collectLatest { groupNames ->
                fragment.mineThreadsAdapter.updateGroupNames(groupNames)
                fragment.childThreadsAdapter.updateGroupNames(groupNames)
            }
        }
    }
}
