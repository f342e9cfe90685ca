/*
 * Returns the host activity's default ViewModelProvider.Factory, read on each invoke. The fragment
 * must be attached by then or requireActivity throws.
 */
package com.bellenor.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Based on activityViewModels in androidx.fragment.app.FragmentViewModelLazy

class ChatThreadsFragmentActivityFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
