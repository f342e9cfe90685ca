/*
 * WeakAsyncTask holds its referent only through a WeakReference, so a running task does not keep
 * it alive. The sealed-off onPreExecute and onPostExecute look up the referent and pass it to the
 * subclass hooks only if it still exists.
 */
package com.bellenor.utils

import java.lang.ref.WeakReference

@Deprecated("")
abstract class WeakAsyncTask<Result, Referent>(referent: Referent) : AsyncTaskCompat<Result>() {
    private val weakReference = WeakReference(referent)

    fun getReferent(): Referent? = weakReference.get()

    open fun onPreExecute(referent: Referent) {
    }

    abstract fun onPostExecute(referent: Referent, result: Result)

    /**
     * If the referent has already been collected before the task starts, the task is cancelled.
     */
    final override fun onPreExecute() {
        val referent = getReferent()
        if (referent != null) {
            onPreExecute(referent)
        } else {
            cancel()
        }
    }

    /**
     * A referent collected while the task ran means the result is dropped without calling the
     * hook.
     */
    final override fun onPostExecute(result: Result) {
        val referent = getReferent()
        if (referent != null) {
            onPostExecute(referent, result)
        }
    }
}
