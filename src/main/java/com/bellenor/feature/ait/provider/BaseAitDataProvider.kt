/*
 * Stores the callback from loadData and clears it after one delivery, so each request gets at most
 * one result; tryLoadDataForCallback reloads only while a request is pending.
 */
package com.bellenor.feature.ait.provider

import com.bellenor.feature.ait.tag.AitTag

abstract class BaseAitDataProvider<T> : AitDataProvider<T> {

    private var callback: AitDataProvider.Callback<T>? = null

    override fun loadData(callback: AitDataProvider.Callback<T>) {
        this.callback = callback
        tryLoadDataForCallback()
    }

    protected fun callback(tags: List<AitTag>, extra: T?, extended: Map<String, Any>?) {
        val ait = callback ?: return
        ait.onAitTagLoaded(tags, extra, extended)
        // Later callback calls return early until loadData stores a new callback.
        callback = null
    }

    protected fun tryLoadDataForCallback() {
        if (callback != null){
            onLoadDataForCallback()
        }
    }

    protected abstract fun onLoadDataForCallback()
}
