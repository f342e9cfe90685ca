/*
 * Forwards each invocation to the wrapped owner producer, without caching the owner itself.
 */
package com.bellenor.view.fragments.fundraising.campaign

import androidx.lifecycle.ViewModelStoreOwner

class NewCampaignListFragmentViewModelOwner7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
