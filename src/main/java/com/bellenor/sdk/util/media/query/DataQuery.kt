/*
 * Subclasses implement the blocking query(); the overload runs it on the IO dispatcher in the
 * owner's lifecycle scope and calls back on the main thread, skipping the callback if that scope
 * is cancelled first.
 */
package com.bellenor.sdk.util.media.query

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DataQuery<T> {
    abstract fun query(): T

    fun query(lifecycleOwner: LifecycleOwner, callback: (result: T) -> Unit) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                query()
            }
            callback(result)
        }
    }
}
