/*
 * Looks up a PostViewModel in a supplied store under a key-specific name. On the first request for
 * a name, the keyed factory creates the instance with vmProducer. The store and the key are both
 * read again on every invocation.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.bellenor.sdk.ui.viewmodel.post.PostViewModel

internal class KeyedViewModelProducer(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (String) -> ViewModel,
) : () -> PostViewModel? {

    override fun invoke(): PostViewModel? {
        val store = storeProducer()
        // For example, key "42" is stored as "<canonical name>:42", and later calls with "42"
        // return the cached instance.
        val key = keyProducer()
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The view model is stored under "<class name>:<key>" so each key gets its own instance
        return ViewModelProvider(
            store,
            KeyedViewModelFactory(vmProducer, key)
        ).get("$canonicalName:$key", PostViewModel::class.java)
    }
}
