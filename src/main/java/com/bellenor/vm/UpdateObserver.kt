/*
 * Callback that receives an updated value, which may be null.
 */
package com.bellenor.vm

interface UpdateObserver<T> {
    fun onUpdated(value: T?)
}
