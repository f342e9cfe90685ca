/*
 * Ignores the requested class and builds the view model by passing the stored key to the producer,
 * casting the result unchecked.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class KeyedViewModelFactory<T : ViewModel>(
    private val vmProducer: (key: String) -> T,
    private val key: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T1 : ViewModel> create(modelClass: Class<T1>): T1 {
        return vmProducer(key) as T1
    }
}
