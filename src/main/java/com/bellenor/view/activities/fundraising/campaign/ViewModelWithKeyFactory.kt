/*
 * Creates view models by calling the producer with the key given at construction; modelClass is
 * ignored, so it must match what the producer returns.
 */
package com.bellenor.view.activities.fundraising.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelWithKeyFactory(private val vmProducer: (String) -> ViewModel, private val key: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return vmProducer.invoke(key) as T
    }
}
