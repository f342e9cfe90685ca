/*
 * Supplies a BellenorViewModel on demand: each call reads the store and key from their producers,
 * wraps vmProducer in a keyed factory, and asks ViewHelpers.getViewModelWithKey for the instance,
 * passing the class's canonical name, ":" and the key.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import unnamed.ThrowHelpers
import unnamed.ViewHelpers

class ComposeLineupActivitySpecialViewModelWithKey2(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (String) -> ViewModel,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val store = storeProducer()
        val key = keyProducer()
        val vmProducer = vmProducer
        // canonicalName is null only for local or anonymous classes, so this throws instead of
        // building a lookup name from null.
        val canonicalName =
            (BellenorViewModel::class.java.canonicalName
                ?: ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels"))
        return ViewHelpers.getViewModelWithKey(
            canonicalName,
            ":",
            key,
            ViewModelProvider(store, ComposeLineupActivitySpecialViewModelWithKeyFactory(vmProducer, key)),
            BellenorViewModel::class.java,
        )
    }
}
