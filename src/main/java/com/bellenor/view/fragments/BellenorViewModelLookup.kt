/*
 * Resolves the BellenorViewModel on every call from a fresh store and key, and hands
 * ViewHelpers.getViewModelWithKey a provider with a key-bound factory.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel

import unnamed.ViewHelpers

/**
 * Looks up the BellenorViewModel in the produced store under a per-key name.
 */
class BellenorViewModelLookup(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (key: String) -> BellenorViewModel
) : () -> BellenorViewModel? {

    override fun invoke(): BellenorViewModel? {
        val store = storeProducer()
        val key = keyProducer()
        val producer = vmProducer

        // The view model is stored under "<canonical class name>:<key>"
        val canonicalName = BellenorViewModel::class.java.canonicalName
        // getCanonicalName is null for local and anonymous classes, and that case reaches the
        // throw below.
        if (canonicalName != null) {
            // The factory gets the same key, so any view model created through this provider comes
            // from vmProducer(key).
            return ViewHelpers.getViewModelWithKey(
                canonicalName,
                ":",
                key,
                ViewModelProvider(store, ActivityViewModelFactory(producer, key)),
                BellenorViewModel::class.java
            )
        }
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return null
    }
}
