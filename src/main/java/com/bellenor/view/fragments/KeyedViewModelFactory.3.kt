package com.bellenor.view.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class KeyedViewModelFactory(private val vmProducer: (key: String) -> ViewModel, private val key: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a type mismatch surfaces at the caller, not here.
        return vmProducer(key) as T
    }
}
