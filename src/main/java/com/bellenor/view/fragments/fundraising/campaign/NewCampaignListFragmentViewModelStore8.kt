/*
 * Yields the ViewModelStore of the owner held in the Lazy. Reading the value forces the owner to
 * be produced if it has not been yet.
 */
package com.bellenor.view.fragments.fundraising.campaign

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class NewCampaignListFragmentViewModelStore8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val viewmodelstoreowner = ownerDelegate.value
        return viewmodelstoreowner.viewModelStore
    }
}
