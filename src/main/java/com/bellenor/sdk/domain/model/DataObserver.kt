/*
 * Declares a suspending callback that receives each new value of type T.
 */
package com.bellenor.sdk.domain.model

interface DataObserver<T> {
    suspend fun onDataChanged(value: T)
}
