/*
 * Looks up a keyed view model on demand: each call fetches the store and key, builds a provider
 * over that store with a KeyedViewModelFactory holding vmProducer and the key, and passes
 * ViewHelpers the canonical name, a colon and the key.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import unnamed.ViewHelpers

internal class KeyedViewModelProducer<VM : ViewModel>(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (key: String) -> VM
) : Function0<VM> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): VM {
        // Both producers run on every invocation, so a changed key reaches the next lookup.
        val store = storeProducer()
        val key = keyProducer()
        // The prefix is always BellenorViewModel's name, whatever VM is, and the result is cast to VM
        // unchecked.
        val canonicalName = BellenorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return ViewHelpers.getViewModelWithKey(
            canonicalName,
            ":",
            key,
            ViewModelProvider(
                store,
                KeyedViewModelFactory(vmProducer, key)
            ),
            BellenorViewModel::class.java
        ) as VM
    }
}
