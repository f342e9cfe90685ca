/*
 * Runs a subclass's blocking query on the IO dispatcher and passes the result to a callback on the
 * main thread.
 */
package com.bellenor.model.queries

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DataQuery<T> {

    abstract fun query(): T

    fun query(lifecycleOwner: LifecycleOwner, callback: (T) -> Unit) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val ret = withContext(Dispatchers.IO) {
                query()
            }
            // Not reached if the owner is destroyed first, because lifecycleScope then cancels
            // this coroutine.
            callback(ret)
        }
    }
}
