/*
 * Supplies ready-made UiCompletionCallback objects that report outcomes as toasts: checkmark()
 * toasts on both success and failure, and error() toasts only failures.
 */
package com.bellenor.view.helper

import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.engine.BellenorError

object ToastCompletionCallback {
  @JvmStatic
  fun <T> checkmark(): UiCompletionCallback<T> =
    object : UiCompletionCallback<T> {
      override fun onFailure(e: BellenorError) {
        ToastHelper.toastError(e)
      }

      override fun onSuccess(result: T) {
        ToastHelper.toastCheckmark()
      }
    }

  @JvmStatic
  fun <T> error(): UiCompletionCallback<T> =
    object : UiCompletionCallback<T> {
      override fun onFailure(e: BellenorError) {
        ToastHelper.toastError(e)
      }

      override fun onSuccess(result: T) {}
    }
}
