/*
 * Non-cancelable modal progress dialog that also acts as a UiCompletionCallback, dismissing itself
 * on success or failure and forwarding the result to a stored Callback. run creates and shows the
 * dialog, stores the Callback, then calls onExecute with the dialog, so the work reports back into
 * onSuccess or onFailure. The plain show variants return a dialog that the caller must dismiss.
 * The LifecycleOwner variant passes show and dismiss to startCatching around the use case. The
 * transparent flag swaps the tinted spinner on a padded background for a blank view of fixed size.
 */
package com.bellenor.view.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner

import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.bellenor.R
import com.bellenor.utils.CatchingHandle
import com.bellenor.utils.ResourceUtils
import com.bellenor.utils.startCatching
import com.bellenor.view.helper.ToastHelper

@StabilityInferred(parameters = 0)
class SimpleProgressDialog<T>(
    context: Context,
    transparent: Boolean = false
) : Dialog(context, R.style.Bellenor_Theme_Dialog_SimpleProgress), UiCompletionCallback<T>, CompletionCallback.WeakReferencable {
    /**
     * Set only by run; dialogs from the show variants keep it null, so a result there just
     * dismisses.
     */
    private var callback: Callback<T>? = null

    init {
        // Transparent mode adds a blank View sized by the c48 dimension, so no spinner is drawn.
        if (transparent) {
            val size = context.resources.getDimensionPixelSize(R.dimen.c48)
            val progressView = View(context)
            addContentView(progressView, ViewGroup.LayoutParams(size, size))
        } else {
            val padding = context.resources.getDimensionPixelSize(R.dimen.c16)
            val container = FrameLayout(context)
            container.setPadding(padding, padding, padding, padding)
            container.setBackgroundResource(R.drawable.bg_progress)

            val progressView = ProgressBar(context)
            progressView.id = android.R.id.progress
            var indeterminateDrawable = progressView.indeterminateDrawable
            if (indeterminateDrawable != null) {
                // mutate gives this bar its own drawable state, so the tint does not spread to
                // other drawables sharing that state.
                indeterminateDrawable = indeterminateDrawable.mutate()
                indeterminateDrawable.setColorFilter(
                    ResourceUtils.getReferencedColor(context, com.google.android.material.R.attr.colorOnPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                progressView.indeterminateDrawable = indeterminateDrawable
            }
            container.addView(progressView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        // Neither back nor an outside touch closes it; only a delivered result or the caller ends
        // it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun dismissProgress() {
        // Skips dismiss when the dialog is not showing.
        if (isShowing) {
            dismiss()
        }
    }

    override fun dismiss() {
        // Any exception from super.dismiss is swallowed, so dismissing after the window is gone
        // does not throw to the caller.
        try {
            super.dismiss()
        } catch (_: Exception) {
            // ignore
        }
    }

    override fun onFailure(error: BellenorError) {
        // Dismisses before forwarding, so the callback runs with the dialog already closed.
        dismissProgress()
        callback?.onFailure(error)
    }

    override fun onSuccess(result: T) {
        dismissProgress()
        callback?.onSuccess(result)
    }

    interface Callback<T> {
        fun onExecute(callback: UiCompletionCallback<T>)

        fun onFailure(error: BellenorError)

        fun onSuccess(result: T)
    }

    @StabilityInferred(parameters = 2)
    abstract class DefaultCallback<T> : Callback<T> {
        override fun onFailure(error: BellenorError) {
            ToastHelper.toastError(error)
        }

        override fun onSuccess(result: T) {
            ToastHelper.toastCheckmark()
        }
    }

    companion object {
        @JvmStatic
        fun <T> run(context: Context, callback: Callback<T>) {
            run(context, false, callback)
        }

        @JvmStatic
        fun <T> runTransparent(context: Context, callback: Callback<T>) {
            run(context, true, callback)
        }

        private fun <T> run(context: Context, transparent: Boolean, callback: Callback<T>) {
            val progressDialog: SimpleProgressDialog<T> = SimpleProgressDialog<T>(context, transparent)
            progressDialog.show()
            // The callback is stored before onExecute, so a result delivered synchronously inside
            // onExecute still reaches it.
            progressDialog.callback = callback
            callback.onExecute(progressDialog)
        }

        @JvmStatic
        fun show(context: Context): Dialog {
            return show(context, false)
        }

        @JvmStatic
        fun showTransparent(context: Context): Dialog {
            return show(context, true)
        }

        private fun show(context: Context, transparent: Boolean): Dialog {
            // Typed as Any? since no result flows through it; callback stays null.
            val dialog: Dialog = SimpleProgressDialog<Any?>(context, transparent)
            dialog.show()
            return dialog
        }

        @JvmStatic
        fun <R> show(context: Context, owner: LifecycleOwner, useCase: ActionUseCase<R>): CatchingHandle<R> {
            // Always uses the non-transparent spinner layout.
            val dialog = SimpleProgressDialog<R>(context)
            return owner.startCatching({ dialog.show() }, { dialog.dismiss() }) { useCase.invoke() }
        }
    }
}
