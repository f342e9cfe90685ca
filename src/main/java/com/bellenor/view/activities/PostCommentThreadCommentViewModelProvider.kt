/*
 * Resolves a PostCommentThreadViewModel from a ViewModel store on every invocation, calling
 * storeProducer and then keyProducer each time so neither is cached. The same key goes to the
 * factory, which passes it to vmProducer when a new instance is needed. It also goes to
 * ViewHelpers.getViewModelWithKey, together with the class's canonical name and a ":" separator.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bellenor.sdk.ui.viewmodel.post.PostCommentThreadViewModel
import unnamed.ViewHelpers

class PostCommentThreadCommentViewModelProvider(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (String) -> Any,
) : () -> ViewModel? {
    override fun invoke(): ViewModel? {
        val store = storeProducer()
        val key = keyProducer()
        // The ViewModel key is built from the canonical class name, which local and anonymous classes lack.
        val canonicalName = PostCommentThreadViewModel::class.java.canonicalName
        if (canonicalName != null) {
            // ViewModelProvider returns an instance the store already holds for the requested key
            // and calls the factory only when there is none.
            return ViewHelpers.getViewModelWithKey(
                canonicalName,
                ":",
                key,
                ViewModelProvider(store, PostCommentThreadCommentViewModelFactory(vmProducer, key)),
                PostCommentThreadViewModel::class.java,
            )
        }
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return null
    }
}
