/*
 * Gets the keyed MatchConfirmationViewModel from the store given by storeProducer, with
 * MatchConfirmationViewModelFactory as the provider's factory. Store and key are fetched anew on
 * each invoke. The key goes both to the factory, which passes it to vmProducer, and to
 * ViewHelpers.getViewModelWithKey together with the canonical name and ":".
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bellenor.sdk.ui.viewmodel.bellenor.MatchConfirmationViewModel
import unnamed.ThrowHelpers
import unnamed.ViewHelpers

class MatchConfirmationViewModelProducer(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (String) -> Any,
) : () -> ViewModel? {
    override fun invoke(): ViewModel? {
        val store = storeProducer()
        val key = keyProducer()
        val canonicalName = MatchConfirmationViewModel::class.java.canonicalName
        if (canonicalName != null) {
            return ViewHelpers.getViewModelWithKey(
                canonicalName,
                ":",
                key,
                ViewModelProvider(store, MatchConfirmationViewModelFactory(vmProducer, key)),
                MatchConfirmationViewModel::class.java
            )
        }
        ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
        return null
    }
}
