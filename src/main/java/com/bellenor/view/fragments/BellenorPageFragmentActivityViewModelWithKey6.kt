/*
 * Resolves an ArChildEventsViewModel by key: each call asks for a fresh store and key, wraps the
 * store in a ViewModelProvider whose inline factory builds the model from vmProducer with that
 * key, and passes everything to ViewHelpers.getViewModelWithKey.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.bellenor.sdk.ui.viewmodel.bellenor.ArChildEventsViewModel

import unnamed.ViewHelpers

class BellenorPageFragmentActivityViewModelWithKey6(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (String) -> ViewModel
) : () -> ViewModel? {

    override fun invoke(): ViewModel? {
        val store = storeProducer()
        val key = keyProducer()
        // The canonical name is null for local and anonymous classes, which ends in the exception
        // below.
        val canonicalName = ArChildEventsViewModel::class.java.canonicalName
        if (canonicalName != null) {
            return ViewHelpers.getViewModelWithKey(
                canonicalName,
                ":",
                key,
                ViewModelProvider(store, object : ViewModelProvider.Factory {
                    // modelClass is ignored and the cast is unchecked, so nothing here verifies
                    // that vmProducer's result for this key is an ArChildEventsViewModel.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return vmProducer(key) as T
                    }
                }),
                ArChildEventsViewModel::class.java
            )
        }
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return null
    }
}
