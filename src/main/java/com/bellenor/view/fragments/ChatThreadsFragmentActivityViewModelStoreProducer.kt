/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are held by the
 * activity and outlive this fragment.
 */
package com.bellenor.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Based on activityViewModels in androidx.fragment.app.FragmentViewModelLazy

class ChatThreadsFragmentActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
