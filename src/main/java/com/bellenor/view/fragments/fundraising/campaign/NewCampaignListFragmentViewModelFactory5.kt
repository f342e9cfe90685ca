/*
 * Returns the factory used to build a view model. It uses the owner's default factory when the
 * owner implements HasDefaultViewModelProviderFactory, and the fragment's default factory when it
 * does not.
 */
package com.bellenor.view.fragments.fundraising.campaign

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class NewCampaignListFragmentViewModelFactory5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val viewmodelstoreowner = ownerDelegate.value
        val factory = viewmodelstoreowner as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            return factory.defaultViewModelProviderFactory
        }
        // Fallback for owners that supply no default factory of their own.
        return thisViewModels.defaultViewModelProviderFactory
    }
}
