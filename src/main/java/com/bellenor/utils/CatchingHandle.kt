/*
 * Lets a caller chain one success and one failure callback onto an operation's outcome; each
 * registration returns the same handle.
 */
package com.bellenor.utils

interface CatchingHandle<T> {

        fun onSuccess(callback: SuccessCallback<T>): CatchingHandle<T>

        fun onFailure(callback: FailureCallback): CatchingHandle<T>

        /**
         * Callback when successful
         */
        fun interface SuccessCallback<T> {
                fun invoke(value: T)
        }

        /**
         * 失败时回调
         */
        fun interface FailureCallback {
                fun invoke(exception: Throwable)
        }
}
