/*
 * Feeds the parent view model's bellenor states into a ParentArCollector bound to the fragment.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ParentBellenorWatcher(private val parentViewModel: BellenorViewModel, private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = ParentArCollector(fragment)
        // collectLatest cancels an unfinished collector call when a newer state arrives, and
        // suspends until the flow ends or the caller is cancelled.
        parentViewModel.bellenor.collectLatest { collector(it) }
    }
}
