/*
 * Resolves a BellenorViewModel from a supplied ViewModelStore under a caller-chosen key. The store
 * and key producers are called again on every invocation. The class's canonical name, a ":"
 * separator and the key go to ViewHelpers.getViewModelWithKey, together with a provider whose
 * factory builds the model from vmProducer(key). Because the key is passed along, different keys
 * can resolve to different models in the same store.
 */
package com.bellenor.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import unnamed.ViewHelpers

/**
 * Builds a BellenorViewModel scoped to the given store and key.
 */
class BellenorTaskDetailBellenorViewModelProducer(
    private val storeProducer: () -> ViewModelStore,
    private val keyProducer: () -> String,
    private val vmProducer: (String) -> ViewModel,
) : () -> ViewModel? {
    override fun invoke(): ViewModel? {
        return kotlin.run local@{
            val store: ViewModelStore = storeProducer()
            val key: String = keyProducer()
            val canonicalName: String? = BellenorViewModel::class.java.canonicalName
            if (canonicalName != null) {
                return@local ViewHelpers.getViewModelWithKey(
                    canonicalName, ":", key,
                    ViewModelProvider(
                        store,
                        object : ViewModelProvider.Factory {
                            // modelClass is ignored. vmProducer must return a BellenorViewModel, or
                            // the unchecked cast fails later where the result is used.
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                // The factory captures the key read above, so vmProducer sees the
                                // same key that the lookup used.
                                val vm = vmProducer(key)
                                return vm as T
                            }
                        }
                    ),
                    BellenorViewModel::class.java
                )
            }
            // This point is reached only when canonicalName is null, which the JVM returns for
            // local and anonymous classes, hence the message.
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return@local null
        }
    }
}
