/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier; the cast throws
 * ClassCastException for non-owners.
 */
package com.bellenor.view.fragments.fundraising.campaign

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProvider27(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
