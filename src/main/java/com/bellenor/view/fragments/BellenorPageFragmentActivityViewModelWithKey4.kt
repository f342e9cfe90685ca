/*
 * Resolves a MatchConfirmationViewModel by key: each call runs the store producer and then the key
 * producer, builds a ViewModelProvider over that store with a factory made from vmProducer and the
 * key, and passes the provider, class and key to ViewHelpers.getViewModelWithKey.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.bellenor.sdk.ui.viewmodel.bellenor.MatchConfirmationViewModel

import unnamed.ViewHelpers

class BellenorPageFragmentActivityViewModelWithKey4(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (String) -> ViewModel
) : () -> ViewModel? {

    override fun invoke(): ViewModel? {
        val store = storeProducer()
        val key = keyProducer()
        // Java reports a null canonical name for local and anonymous classes, and that case throws
        // instead of resolving.
        val canonicalName = MatchConfirmationViewModel::class.java.canonicalName
        if (canonicalName != null) {
            return ViewHelpers.getViewModelWithKey(
                canonicalName,
                ":",
                key,
                ViewModelProvider(
                    store,
                    BellenorPageFragmentActivityViewModelWithKey4Factory(vmProducer, key)
                ),
                MatchConfirmationViewModel::class.java
            )
        }
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return null
    }
}
