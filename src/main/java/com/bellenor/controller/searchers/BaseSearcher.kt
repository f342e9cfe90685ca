/*
 * Runs network searches for a changing key and reports them to an observer on the main thread.
 * search stores the latest key. An empty or otherwise invalid key yields empty results at once. A
 * valid key launches a coroutine loop only when none is flagged as running. That loop repeats the
 * request whenever the stored key changed while a request was in flight, so rapid input collapses
 * into a search for the newest key. Subclasses supply buildRequest and parseResponse, which run on
 * the IO dispatcher.
 */
package com.bellenor.controller.searchers

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonElement
import com.bellenor.controller.engine.HttpClient
import com.bellenor.controller.engine.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseSearcher<T>(private val lifecycleOwner: LifecycleOwner, private val observer: SearchObserver<T>) {
    private var isSearching:Boolean = false
    @Volatile
    private var searchKey: String = ""

    private fun isCancelled():Boolean {
        return !isValidSearchKey(this.searchKey)
    }

    @MainThread
    fun cancel() {
        this.searchKey = ""
    }

    open fun isValidSearchKey(key: String):Boolean {
        return key.isNotEmpty()
    }

    @MainThread
    fun search(key:String?) {
        this.searchKey = key ?: ""
        // A cleared or invalid key gets an empty list right away; onSearchFinished is sent here
        // only if a loop is running, because that loop skips it once cancelled.
        if (isCancelled()) {
            observer.onSearchResults(this.searchKey, ArrayList())
            if (isSearching) {
                observer.onSearchFinished()
            }
        } else if (!isSearching) {
            startSearching()
        }
    }

    private fun startSearching() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            isSearching = true
            observer.onSearchStarted()
            var currentKey = searchKey
            if (isValidSearchKey(currentKey)) {
                var result = searchOnline(currentKey)
                // keep searching while the key changed during the previous search
                while (true) {
                    // Results are dropped if the key was cleared meanwhile, while a failed request
                    // still reports null.
                    if (!isCancelled()) {
                        observer.onSearchResults(currentKey, result)
                    }

                    // Example: the request for "ab" returns after searchKey became "abc", so "ab"
                    // results are reported and the loop then searches "abc".
                    if (currentKey == searchKey) {
                        break
                    }
                    currentKey = searchKey
                    if (!isValidSearchKey(currentKey)) {
                        break
                    }
                    result = searchOnline(currentKey)
                }
            }
            isSearching = false
            if (!isCancelled()) {
                observer.onSearchFinished()
            }
        }
    }

    private suspend fun searchOnline(key:String): ArrayList<T>? {
        return withContext(Dispatchers.IO) {
            try {
                val request = buildRequest(key)
                val root = HttpClient.getInstance().call(request).json()
                parseResponse(root)
            } catch (t: Throwable) {
                null
            }
        }
    }

    abstract fun buildRequest(key:String):HttpRequest
    abstract fun parseResponse(content:JsonElement):ArrayList<T>

    fun httpGet(tag: String, path: String): HttpRequest.Builder {
        return HttpRequest.Builder.get(tag).path(path)
    }

    interface SearchObserver<T> {
        fun onSearchStarted()
        fun onSearchFinished()
        fun onSearchResults(key:String, results: ArrayList<T>?)
    }

    companion object {
        private const val TAG = "http searcher"
    }
}
