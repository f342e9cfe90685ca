package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that builds the mention ViewModel by handing its key to the given producer.
 */
class PostCommentThreadMentionViewModelFactory(
    private val vmProducer: (String) -> Any,
    private val key: String,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and the cast is unchecked, so a wrong result fails where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = vmProducer(key) as T
}
