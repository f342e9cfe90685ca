/*
 * Contract for an action that hands its result, possibly null, to a callback.
 */
package com.bellenor.view.actions

interface AsyncAction<T> {

    fun interface Callback<T> {
        fun onFinished(result: T?)
    }

    fun execute(callback: Callback<T>)
}
