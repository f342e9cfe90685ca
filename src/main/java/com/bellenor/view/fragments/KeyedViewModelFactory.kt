package com.bellenor.view.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] that creates the view model by passing [key] to [vmProducer].
 */
internal class KeyedViewModelFactory(
    private val vmProducer: (String) -> ViewModel?,
    private val key: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. A null from vmProducer throws NullPointerException, and a wrong
        // type fails at the caller's cast.
        return vmProducer(key)!! as T
    }
}
