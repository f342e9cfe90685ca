@file:JvmName("ProgressObserverKt")

package com.bellenor.model.track

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.bellenor.view.helper.ToastHelper

/**
 * Helper function for observing [LiveData] of [Resource] with a progress dialog.
 * The progress dialog is displayed when the [Resource] status is [Resource.Status.LOADING].
 * When the [Resource] status is [Resource.Status.SUCCESS], the progress dialog is dismissed and the [onSuccess] callback is called.
 * When the [Resource] status is [Resource.Status.ERROR], the progress dialog is dismissed and the [onError] callback is called.
 */
fun <T> LiveData<Resource<T>>.observeWithProgress(
    fragment: Fragment,
    onError: (t: Throwable) -> Unit = { ToastHelper.toastError(it) },
    onSuccess: (data: T) -> Unit
) {
    // Bound to the view lifecycle, so the observer is removed when the fragment's view is
    // destroyed; requireContext throws if the fragment is not attached.
    observeWithProgress(
        fragment.requireContext(), fragment.viewLifecycleOwner,
        onError, onSuccess
    )
}

fun <T> LiveData<Resource<T>>.observeWithProgress(
    activity: ComponentActivity,
    onError: (t: Throwable) -> Unit = { ToastHelper.toastError(it) },
    onSuccess: (data: T) -> Unit
) {
    // The activity serves as both context and lifecycle owner.
    observeWithProgress(
        activity, activity,
        onError, onSuccess
    )
}

fun <T> LiveData<Resource<T>>.observeWithProgress(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    onError: (t: Throwable) -> Unit = { ToastHelper.toastError(it) },
    onSuccess: (data: T) -> Unit
) {
    // Each call adds a new observer with its own dialog; calling twice shows two dialogs.
    val observer =
        ProgressObserver(context, onError, onSuccess)
    observe(lifecycleOwner, observer)
}
