package com.bellenor.view.activities.fundraising.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel factory. It knows how to produce an instance of some specific ViewModel with given String key.
 */
class ViewModelWithKeyFactory(
    private val vmProducer: (String) -> ViewModel,
    private val key: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so the producer must return the requested ViewModel type
        // for this key.
        @Suppress("UNCHECKED_CAST")
        val vm = vmProducer.invoke(key) as T
        return vm
    }
}
