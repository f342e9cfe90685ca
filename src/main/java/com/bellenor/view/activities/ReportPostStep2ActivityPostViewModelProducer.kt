/*
 * Resolves a PostViewModel from a supplied ViewModelStore under a caller-chosen key. The canonical
 * class name, a ":" separator and the key go to ViewHelpers.getViewModelWithKey, along with a
 * provider built on ViewModelFactoryProvider, which receives vmProducer and the same key. The
 * store and key producers run again on every invocation.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import unnamed.ViewHelpers

class ReportPostStep2ActivityPostViewModelProducer(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (String) -> ViewModel,
) : () -> ViewModel? {
    override fun invoke(): ViewModel? {
        return kotlin.run local@{
            val store: ViewModelStore = storeProducer()
            val key: String = keyProducer()
            val canonicalName: String? = PostViewModel::class.java.canonicalName
            if (canonicalName != null) {
                return@local ViewHelpers.getViewModelWithKey(
                    canonicalName, ":", key,
                    ViewModelProvider(
                        store,
                        ViewModelFactoryProvider(
                            vmProducer,
                            key
                        )
                    ),
                    PostViewModel::class.java
                )
            }
            // This is reached only when PostViewModel has no canonical name, as happens for local
            // or anonymous classes.
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return@local null
        }
    }
}
