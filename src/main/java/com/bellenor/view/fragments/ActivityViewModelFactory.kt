/*
 * Builds every requested view model by calling vmProducer with the key given at construction.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory<VM : ViewModel>(
    private val vmProducer: (key: String) -> VM,
    private val key: String
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the cast is unchecked, so a type mismatch is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = vmProducer(key) as T
}
