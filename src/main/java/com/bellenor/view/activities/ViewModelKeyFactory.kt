/*
 * Builds view models by calling vmProducer with the stored key, whatever class is requested.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelKeyFactory(
        private val vmProducer: (String?) -> ViewModel?,
        private val key: String?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because T is erased, this cast does not check the class here.
        return vmProducer(key) as T
    }
}
