/*
 * Builds the requested view model by calling vmProducer with the fixed key, whatever modelClass
 * asks for; a non-ViewModel result fails at the cast.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
internal class BellenorViewModelFactory(
    private val vmProducer: (String) -> Any,
    private val key: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm: ViewModel = vmProducer(key) as ViewModel
        return vm as T
    }
}
