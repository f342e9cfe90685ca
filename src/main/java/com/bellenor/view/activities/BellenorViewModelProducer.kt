/*
 * Gets the keyed BellenorViewModel from the store that storeProducer returns, with
 * BellenorViewModelFactory as the provider's factory. Store and key are fetched anew on each
 * invoke, and the key goes both to the factory, which hands it to vmProducer, and to
 * ViewHelpers.getViewModelWithKey.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import unnamed.ThrowHelpers
import unnamed.ViewHelpers

class BellenorViewModelProducer(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (String) -> Any,
) : () -> ViewModel? {
    override fun invoke(): ViewModel? {
        val store = storeProducer()
        val key = keyProducer()
        // Java reports no canonical name for local and anonymous classes, which leads to the error
        // below.
        val canonicalName = BellenorViewModel::class.java.canonicalName
        if (canonicalName != null) {
            return ViewHelpers.getViewModelWithKey(
                canonicalName,
                ":",
                key,
                ViewModelProvider(store, BellenorViewModelFactory(vmProducer, key)),
                BellenorViewModel::class.java
            )
        }
        ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
        return null
    }
}
