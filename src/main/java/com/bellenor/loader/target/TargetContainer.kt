package com.bellenor.loader.target

/**
 * One target per key, so loads for different keys run side by side while a new load for a key
 * replaces the one that key had. Each stage arrives with its key.
 */
abstract class TargetContainer<KeyType, DataType> {
    private val targets = HashMap<KeyType?, DataTarget<DataType>>()

    abstract fun onLoadStarted(key: KeyType, data: DataType?)

    abstract fun onDataOutdated(key: KeyType, data: DataType)

    abstract fun onDataReady(key: KeyType, data: DataType)

    abstract fun onLoadFailed(key: KeyType, e: Throwable, data: DataType?)

    operator fun get(key: KeyType?): DataTarget<DataType> = targets.getOrPut(key) { KeyTarget(key) }

    private inner class KeyTarget(private val key: KeyType?) : DataTarget<DataType>, Reusable {
        @Suppress("UNCHECKED_CAST")
        private val k get() = key as KeyType

        override fun onLoadStarted(outdatedData: DataType?) = onLoadStarted(k, outdatedData)

        override fun onDataOutdated(outdatedData: DataType) = onDataOutdated(k, outdatedData)

        override fun onDataReady(data: DataType) = onDataReady(k, data)

        override fun onLoadFailed(e: Throwable, outdatedData: DataType?) = onLoadFailed(k, e, outdatedData)
    }
}
