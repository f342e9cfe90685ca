/*
 * Chooses CreationExtras for a ViewModel. Extras from the optional producer come first, then the
 * owner's defaults if the owner offers them, and otherwise empty extras.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Based on viewModels in androidx.fragment.app.FragmentViewModelLazy

class ChatThreadsFragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }

        // Reading ownerDelegate.value resolves the owner here, and only when no explicit extras
        // were produced.
        val owner = ownerDelegate.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
