/*
 * Splits LiveData emissions so the first goes to onLoaded and every later one to onUpdated,
 * keeping the latest in value.
 */
package com.bellenor.vm

import androidx.lifecycle.Observer

abstract class LoadUpdateObserver<T> : Observer<T>, LoadObserver<T>, UpdateObserver<T> {
    private var loaded: Boolean = false
    var value: T? = null

    override fun onChanged(t: T) {
        value = t
        if (loaded) {
            onUpdated(t)
        } else {
            loaded = true
            onLoaded(t)
        }
    }
}
