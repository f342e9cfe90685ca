/*
 * Callback that receives the first loaded value, which may be null.
 */
package com.bellenor.vm

interface LoadObserver<T> {
    fun onLoaded(value: T?)
}
