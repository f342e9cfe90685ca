/*
 * Returns the ViewModelStore of the owner behind ownerDelegate, resolving that owner on the first
 * invoke. ViewModels kept there live as long as that store.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Based on viewModels in androidx.fragment.app.FragmentViewModelLazy

class ChatThreadsFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
