/*
 * Forwards the view model's child-chats-visible value to the fragment's onGuardianStatusChanged,
 * and collects only while the lifecycle owner is at least STARTED.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class ChildChatsVisibleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: ChatThreadsFragment,
) {
    suspend fun observe() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels a handler that is still running when a newer value arrives.
            fragment.threadsViewModel.childChatsVisibleFlow.collectLatest { visible ->
                fragment.onGuardianStatusChanged(visible)
            }
        }
    }
}
