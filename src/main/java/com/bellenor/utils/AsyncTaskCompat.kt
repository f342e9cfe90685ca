/*
 * Runs a subclass's three-step task on coroutines: onPreExecute and onPostExecute on the main
 * dispatcher, with doInBackground on the IO dispatcher between them. cancel sets a volatile flag,
 * which is checked before and after the background step, and cancels the launched job, so
 * onPostExecute is skipped once cancelled. The flag is never cleared, so a later execute on a
 * cancelled instance stops after onPreExecute.
 */
package com.bellenor.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helper class to what `android.os.AsyncTask` was trying to deliver.
 */
@Deprecated("many use cases, refactor and re-test")
abstract class AsyncTaskCompat<T> {

    @Volatile
    private var isCancelled: Boolean = false

    @Volatile
    private var job: Job? = null

    open fun onPreExecute() {
    }

    abstract fun doInBackground(): T

    abstract fun onPostExecute(result: T)

    fun isCancelled(): Boolean {
        return isCancelled
    }

    fun cancel() {
        isCancelled = true
        job?.cancel()
        job = null
    }

    fun execute(scope: CoroutineScope) {
        job = scope.launch(Dispatchers.Main) {
            onPreExecute()

            // Checked after onPreExecute so that a cancel made inside it stops the task before any
            // background work starts.
            if (isCancelled) {
                return@launch
            }

            val result = withContext(Dispatchers.IO) {
                doInBackground()
            }

            if (isCancelled) {
                return@launch
            }

            onPostExecute(result)
        }
    }

    @JvmOverloads
    @DelicateCoroutinesApi
    fun execute(lifecycleOwner: LifecycleOwner? = null) {
        // Without a lifecycle owner the task runs in GlobalScope and only cancel stops it.
        val scope: CoroutineScope = lifecycleOwner?.lifecycleScope ?: GlobalScope
        execute(scope)
    }
}
