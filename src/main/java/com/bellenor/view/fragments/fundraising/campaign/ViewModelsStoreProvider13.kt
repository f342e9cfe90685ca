/*
 * Returns the ViewModelStore of a lazily resolved owner, which is created on the first call and
 * reused afterwards.
 */
package com.bellenor.view.fragments.fundraising.campaign

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProvider13(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
