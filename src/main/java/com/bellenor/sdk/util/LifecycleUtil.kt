/*
 * Ties flow collection to a LifecycleOwner, so an Observer only receives values while the owner is
 * at least in a chosen state. Every call launches in the owner's lifecycleScope. There,
 * repeatOnLifecycle starts collecting when the state is reached, cancels when the owner falls
 * below it, and starts again on each return. The Resumed and Started variants only fix that state.
 */
package com.bellenor.sdk.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> StateFlow<DataState<out T>>.observeDataStateOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    observer: Observer<T>,
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(state) {
            // On each restart a StateFlow emits its current value again, so the observer sees that
            // value once more.
            collectLatest { dataState ->
                if (dataState.isNotInitial()) {
                    // Values still in their initial state are skipped. Only get() of a non-initial
                    // DataState reaches the observer.
                    observer.onChanged(dataState.get())
                }
            }
        }
    }
}

fun <T> StateFlow<DataState<out T>>.observeDataStateOnResumed(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<T>,
) {
    observeDataStateOnLifecycle(lifecycleOwner, Lifecycle.State.RESUMED, observer)
}

fun <T> StateFlow<DataState<out T>>.observeDataStateOnStarted(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<T>,
) {
    observeDataStateOnLifecycle(lifecycleOwner, Lifecycle.State.STARTED, observer)
}

fun <T> Flow<T>.observeLatestOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    observer: Observer<T>,
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(state) {
            collectLatest { t ->
                observer.onChanged(t)
            }
        }
    }
}

fun <T> Flow<T>.observeLatestOnResumed(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<T>,
) {
    observeLatestOnLifecycle(lifecycleOwner, Lifecycle.State.RESUMED, observer)
}

fun <T> Flow<T>.observeLatestOnStarted(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<T>,
) {
    observeLatestOnLifecycle(lifecycleOwner, Lifecycle.State.STARTED, observer)
}
