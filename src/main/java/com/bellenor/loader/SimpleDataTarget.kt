/*
 * Funnels every target event into onDataUpdated: ready and outdated data pass through, a failure
 * clears only when no outdated data exists, and a load start clears only when resetBeforeLoading
 * is set and nothing outdated is present. Overrides must call super to keep this.
 */
package com.bellenor.loader

import androidx.annotation.CallSuper

/**
 * @param resetBeforeLoading: Whether to reset current data
 */
abstract class SimpleDataTarget<DataType> @JvmOverloads constructor(private val resetBeforeLoading: Boolean = false) : DataTarget<DataType> {

    @CallSuper
    override fun onDataOutdated(outdatedData: DataType) {
        onDataUpdated(outdatedData)
    }

    abstract fun onDataUpdated(data: DataType?)

    @CallSuper
    override fun onDataReady(data: DataType) {
        onDataUpdated(data)
    }

    @CallSuper
    override fun onLoadFailed(e: Throwable, outdatedData: DataType?) {
        if (outdatedData == null) {
            onDataUpdated(null)
        }
    }

    @CallSuper
    override fun onLoadStarted(outdatedData: DataType?) {
        if (resetBeforeLoading && outdatedData == null) {
            onDataUpdated(null)
        }
    }

}
