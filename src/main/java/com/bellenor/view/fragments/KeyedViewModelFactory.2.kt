package com.bellenor.view.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class KeyedViewModelFactory(
    private val vmProducer: (String) -> ViewModel,
    private val key: String,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; vmProducer must return the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return vmProducer(key) as T
    }
}
