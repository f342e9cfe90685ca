/*
 * Picks the ViewModelProvider.Factory used to build view models, preferring the owner's default
 * factory over the fragment's.
 */
package com.bellenor.view.fragments.fundraising.campaign

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFactoryProvider10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the owner on the first call and reuses it afterwards.
        val owner = ownerDelegate.value
        // The fragment's factory is the fallback when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
