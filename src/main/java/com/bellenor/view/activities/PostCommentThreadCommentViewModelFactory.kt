/*
 * Builds a ViewModel by handing the fixed key to vmProducer and ignoring modelClass, so the
 * unchecked cast leaves type errors to callers.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PostCommentThreadCommentViewModelFactory(
    private val vmProducer: (String) -> Any,
    private val key: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return vmProducer(key) as T
    }
}
