/*
 * Handle to a running load, exposing its deferred result and cancellation.
 */
package com.bellenor.loader.request

import kotlinx.coroutines.Deferred

interface Disposable<DataType> {
    val job: Deferred<DataResult<DataType>>

    val isDisposed: Boolean

    fun dispose()
}
