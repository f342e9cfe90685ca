/*
 * Wraps the coroutine builders so that a MutableStateFlow tracks the block's progress. The flow is
 * set to in progress when the coroutine starts, to completed when the block returns normally, and
 * to failed with the thrown error otherwise.
 */
@file:JvmName("ActionStateKt")

package com.bellenor.sdk.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun <R> CoroutineScope.async(stateFlow: MutableStateFlow<ActionState>, block: suspend () -> R): Deferred<R> =
    async {
        stateFlow.value = ActionState.inProgress()
        try {
            block().also { stateFlow.value = ActionState.success() }
        } catch (e: Throwable) {
            stateFlow.value = ActionState.failure(e)
            // The error is rethrown so the Deferred completes exceptionally and await surfaces it.
            throw e
        }
    }

fun CoroutineScope.launch(stateFlow: MutableStateFlow<ActionState>, block: suspend () -> Unit): Job =
    launch {
        stateFlow.value = ActionState.inProgress()
        try {
            block()
            stateFlow.value = ActionState.success()
        } catch (e: Throwable) {
            // The error is not rethrown here, so the failure shows only through the state flow.
            stateFlow.value = ActionState.failure(e)
        }
    }
