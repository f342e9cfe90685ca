package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class KeyedViewModelFactory(
    private val vmProducer: (key: String) -> Any,
    private val key: String
) : ViewModelProvider.Factory {

    /**
     * Unchecked: vmProducer must return the requested class; modelClass itself is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return vmProducer(key) as T
    }
}
