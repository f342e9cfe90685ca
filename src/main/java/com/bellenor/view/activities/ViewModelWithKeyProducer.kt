/*
 * Fetches a PayoutAccountsViewModel from a supplied store under a caller-supplied key. The store
 * and key are read afresh on each call. vmProducer is wrapped in a factory given the same key, and
 * the provider built from the store and factory is handed to ViewHelpers for the lookup.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountsViewModel

import unnamed.ThrowHelpers
import unnamed.ViewHelpers

class ViewModelWithKeyProducer(
        private val storeProducer: Function0<ViewModelStore>,
        private val keyProducer: Function0<String?>,
        private val vmProducer: Function1<String?, ViewModel?>
) : Function0<ViewModel?> {

    override fun invoke(): ViewModel? {
        val store = storeProducer()
        val key = keyProducer()
        // canonicalName is null for local and anonymous classes, which sends the call to the error
        // path.
        val canonicalName = PayoutAccountsViewModel::class.java.canonicalName
        if (canonicalName != null) {
            // The factory passes the same key to vmProducer, so a model built here is made for the
            // key it is stored under.
            val factoryPromise = ViewModelProvider(
                    store,
                    ViewModelKeyFactory(vmProducer, key)
            )
            // The view model is stored under "<canonical name>:<key>"
            return ViewHelpers.getViewModelWithKey(
                    canonicalName,
                    ":",
                    key,
                    factoryPromise,
                    PayoutAccountsViewModel::class.java
            )
        }
        ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
        return null
    }
}
