/*
 * Supplies CreationExtras for an activity-scoped ViewModel, using the caller's producer when one
 * is given and otherwise the host activity's default extras.
 */
package com.bellenor.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Based on activityViewModels in androidx.fragment.app.FragmentViewModelLazy

class ChatThreadsFragmentActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
