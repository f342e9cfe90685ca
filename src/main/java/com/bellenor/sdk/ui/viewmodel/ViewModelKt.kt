/*
 * Gives ViewModels coroutine helpers bound to viewModelScope, and fetches view models that are
 * keyed by a string inside a ViewModelStore. Each keyed lookup builds a factory that hands the key
 * to a producer lambda. It then asks ViewModelProvider for the entry named by the class's
 * canonical name, a colon and the key, so each distinct key gets its own instance in a store. A
 * repeated key returns the stored one. The Lazy variants read the store and key only on first
 * access, and later accesses reuse that result.
 */
package com.bellenor.sdk.ui.viewmodel

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.coroutine.launchCatching as launchCatchingCore
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Same as passing a null cause, so children are cancelled with a default CancellationException.
 */
fun ViewModel.cancelJobs() {
    cancelJobs(null)
}

fun ViewModel.cancelJobs(cause: CancellationException?) {
    // The scope's Job is looked up from its context. An IllegalStateException is thrown if it is
    // absent.
    val job = viewModelScope.coroutineContext[Job]
    checkNotNull(job) { "Scope cannot be cancelled because it does not have a job: $viewModelScope" }
    // Only the children are cancelled and the scope's own job stays active, so later launch calls
    // on this ViewModel still start new coroutines.
    job.cancelChildren(cause)
}

/**
 * Delegates to viewModelScope, so the coroutine is cancelled together with that scope.
 */
fun ViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch(context, start, block)

/**
 * Hands both callbacks and the block to the shared launchCatching on viewModelScope. The start,
 * stop and failure handling live there.
 */
fun <T> ViewModel.launchCatching(
    start: () -> Unit = {},
    stop: () -> Unit = {},
    block: suspend () -> T,
): CoroutineResult<T> = viewModelScope.launchCatchingCore(start, stop, block)

/**
 * Same as the overload above, with both callbacks taken from one StartStopCallback object, which
 * may be null.
 */
fun <T> ViewModel.launchCatching(
    startStopCallback: StartStopCallback?,
    block: suspend () -> T,
): CoroutineResult<T> = viewModelScope.launchCatchingCore(startStopCallback, block)

@MainThread
inline fun <reified VM : ViewModel> Fragment.viewModelWithKey(
    noinline keyProducer: () -> String,
    noinline vmProducer: (String) -> VM
): Lazy<VM> {
    // Reads this fragment's own store, and only when the Lazy is first accessed, not when the
    // delegate is declared.
    val storeProducer: () -> ViewModelStore = { viewModelStore }
    return lazy {
        val store = storeProducer()
        // The key is taken once per Lazy. vmProducer receives it only when the store has no entry
        // under the built name.
        val key = keyProducer()
        // The factory ignores the requested class and always builds the view model for this key.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vmProducer(key) as T
        }
        val vmClass = VM::class.java
        // canonicalName is null for local and anonymous classes, and checkNotNull then throws. For
        // class a.b.FooVm and key "42", the store entry is "a.b.FooVm:42".
        checkNotNull(vmClass.canonicalName) { "Local and anonymous classes can not be ViewModels" }
            .let { ViewModelProvider(store, factory).get(it + ":" + key, vmClass) }
    }
}

@MainThread
inline fun <reified VM : ViewModel> Fragment.activityViewModelWithKey(
    noinline keyProducer: () -> String,
    noinline vmProducer: (String) -> VM
): Lazy<VM> {
    // Uses the hosting activity's store, so fragments of the same activity that ask for one key
    // share one instance.
    val storeProducer: () -> ViewModelStore = { requireActivity().viewModelStore }
    return lazy {
        val store = storeProducer()
        val key = keyProducer()
        // The factory ignores the requested class and always builds the view model for this key.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vmProducer(key) as T
        }
        val vmClass = VM::class.java
        checkNotNull(vmClass.canonicalName) { "Local and anonymous classes can not be ViewModels" }
            .let { ViewModelProvider(store, factory).get(it + ":" + key, vmClass) }
    }
}

@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModelWithKey(
    noinline keyProducer: () -> String,
    noinline vmProducer: (String) -> VM
): Lazy<VM> {
    // The activity's own store is read on first access of the Lazy.
    val storeProducer: () -> ViewModelStore = { viewModelStore }
    return lazy {
        val store = storeProducer()
        val key = keyProducer()
        // The factory ignores the requested class and always builds the view model for this key.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vmProducer(key) as T
        }
        val vmClass = VM::class.java
        checkNotNull(vmClass.canonicalName) { "Local and anonymous classes can not be ViewModels" }
            .let { ViewModelProvider(store, factory).get(it + ":" + key, vmClass) }
    }
}

/**
 * Resolves at once rather than lazily, using the owner's store and a fixed key.
 */
inline fun <reified VM : ViewModel> viewModelWithKey(
    owner: ViewModelStoreOwner,
    key: String,
    noinline vmProducer: (String) -> VM
): VM {
    // The factory ignores the requested class and always builds the view model for this key.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = vmProducer(key) as T
    }
    val vmClass = VM::class.java
    return checkNotNull(vmClass.canonicalName) { "Local and anonymous classes can not be ViewModels" }
        .let { ViewModelProvider(owner.viewModelStore, factory).get(it + ":" + key, vmClass) }
}

/**
 * Same immediate lookup, but against a store passed in directly.
 */
inline fun <reified VM : ViewModel> viewModelWithKey(
    store: ViewModelStore,
    key: String,
    noinline vmProducer: (String) -> VM
): VM {
    // The factory ignores the requested class and always builds the view model for this key.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = vmProducer(key) as T
    }
    val vmClass = VM::class.java
    return checkNotNull(vmClass.canonicalName) { "Local and anonymous classes can not be ViewModels" }
        .let { ViewModelProvider(store, factory).get(it + ":" + key, vmClass) }
}

/**
 * General lazy form: the caller supplies how to obtain both the store and the key, and both are
 * evaluated on first access.
 */
inline fun <reified VM : ViewModel> viewModelWithKey(
    noinline storeProducer: () -> ViewModelStore,
    noinline keyProducer: () -> String,
    noinline vmProducer: (String) -> VM
): Lazy<VM> {
    return lazy {
        val store = storeProducer()
        val key = keyProducer()
        // As in the variants above, this factory ignores the requested class and always builds the
        // view model for this key.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vmProducer(key) as T
        }
        val vmClass = VM::class.java
        checkNotNull(vmClass.canonicalName) { "Local and anonymous classes can not be ViewModels" }
            .let { ViewModelProvider(store, factory).get(it + ":" + key, vmClass) }
    }
}
