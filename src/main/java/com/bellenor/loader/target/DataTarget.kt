package com.bellenor.loader.target

/**
 * Receives the stages of one load: the data outdated copies stand for until fresh data is ready.
 */
interface DataTarget<DataType> {
    fun onLoadStarted(outdatedData: DataType?)

    fun onDataOutdated(outdatedData: DataType)

    fun onDataReady(data: DataType)

    fun onLoadFailed(e: Throwable, outdatedData: DataType?)
}
