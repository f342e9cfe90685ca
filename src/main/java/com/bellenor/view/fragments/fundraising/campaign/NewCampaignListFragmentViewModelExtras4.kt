/*
 * Produces CreationExtras for view model creation by trying three sources in turn: the optional
 * extras producer, then the owner's default extras if it implements
 * HasDefaultViewModelProviderFactory, then CreationExtras.Empty.
 */
package com.bellenor.view.fragments.fundraising.campaign

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class NewCampaignListFragmentViewModelExtras4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // A missing producer and a producer that returns null both fall through to the owner.
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
