package com.bellenor.loader.target

import com.bellenor.loader.DataSource

/**
 * Hands one load's stages to its targets (the request's own and those appended to it), with the
 * outdated data seen so far.
 */
open class TargetDelegate<DataType>(target: DataTarget<DataType>?) {
    private val targets = ArrayList<DataTarget<DataType>>().apply { target?.let { add(it) } }

    var outdatedData: DataType? = null
        private set

    fun contains(target: DataTarget<DataType>): Boolean = targets.contains(target)

    fun append(target: DataTarget<DataType>) {
        targets.add(target)
    }

    open fun onLoadStarted() {
        targets.forEach { it.onLoadStarted(outdatedData) }
    }

    open fun onDataOutdated(data: DataType, source: DataSource) {
        outdatedData = data
        targets.forEach { it.onDataOutdated(data) }
    }

    open fun onDataReady(data: DataType, source: DataSource) {
        targets.forEach { it.onDataReady(data) }
    }

    open fun onLoadFailed(exception: Throwable) {
        targets.forEach { it.onLoadFailed(exception, outdatedData) }
    }
}
