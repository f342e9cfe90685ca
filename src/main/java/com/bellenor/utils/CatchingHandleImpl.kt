/*
 * Holds the outcome of one operation and delivers it to callbacks whether they are registered
 * before or after it arrives. onSucceeded and onFailed store the Result and call the current
 * callback, while onSuccess and onFailure store the callback and call it at once if a matching
 * Result is already stored.
 */
package com.bellenor.utils

import com.bellenor.view.helper.ToastHelper

class CatchingHandleImpl<T> : CatchingHandle<T> {

        override fun onSuccess(callback: CatchingHandle.SuccessCallback<T>): CatchingHandle<T> {
                // Only one success callback is kept; registering again replaces the previous one.
                this.successAction = callback
                val result = this.result
                if (result != null) {
                        if (result.isSuccess) {
                                val value = result.getOrThrow()
                                callback.invoke(value)
                        }
                }
                return this
        }

        override fun onFailure(callback: CatchingHandle.FailureCallback): CatchingHandle<T> {
                this.failureAction = callback
                val result = this.result
                if (result != null) {
                        if (result.isFailure) {
                                val exception = result.exceptionOrNull()
                                if (exception != null) {
                                        callback.invoke(exception)
                                }
                        }
                }
                return this
        }

        private var result: Result<T>? = null

        private var failureAction: CatchingHandle.FailureCallback? = null
        private var successAction: CatchingHandle.SuccessCallback<T>? = null

        fun onFailed(exception: Throwable) {
                result = Result.failure(exception)
                val action = failureAction
                // With no failure callback registered yet, the error is shown as a toast instead;
                // a callback added later still receives it through the stored Result.
                action?.invoke(exception) ?: run {
                        ToastHelper.toastError(exception)
                }
        }

        fun onSucceeded(value: T) {
                result = Result.success(value)
                successAction?.invoke(value)
        }
}
