/*
 * Lets ViewModelProvider build view models from a lambda called with a fixed key; the requested
 * modelClass is ignored and the result is cast unchecked.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LambdaKeyedViewModelFactory(private val vmProducer: (key: String) -> ViewModel, private val key: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return vmProducer(key) as T
    }
}
