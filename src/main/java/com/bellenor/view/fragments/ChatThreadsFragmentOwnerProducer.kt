/*
 * Wraps a ViewModelStoreOwner producer as a function object and forwards each call unchanged, so
 * the owner is resolved only when invoked.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.ViewModelStoreOwner

// Based on viewModels in androidx.fragment.app.FragmentViewModelLazy

class ChatThreadsFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
