/*
 * Defines a completion callback for the UI with two factories: wrapNull adapts a callback to
 * another result type, and empty returns a callback that does nothing.
 */
package com.bellenor.controller

import com.bellenor.controller.engine.BellenorError

interface UiCompletionCallback<T> : CompletionCallback<T> {
    companion object {
        /**
         * Returns null for a null callback. Otherwise the adapter discards its DestType result and
         * always passes null, cast to SourceType, to the original callback. Failures are forwarded
         * unchanged.
         */
        @JvmStatic
        fun <SourceType, DestType> wrapNull(callback: UiCompletionCallback<SourceType>?): UiCompletionCallback<DestType>? {
            if (callback == null) {
                return null
            }
            return object : UiCompletionCallback<DestType> {
                @Suppress("UNCHECKED_CAST")
                override fun onSuccess(result: DestType) {
                    callback.onSuccess(null as SourceType)
                }

                override fun onFailure(error: BellenorError) {
                    callback.onFailure(error)
                }
            }
        }

        /**
         * Both methods ignore their argument, so callers can pass this wherever a non-null
         * callback is required.
         */
        @JvmStatic
        fun <T> empty(): UiCompletionCallback<T> {
            return object : UiCompletionCallback<T> {
                override fun onSuccess(result: T) {
                }
                override fun onFailure(error: BellenorError) {}
            }
        }
    }
}
