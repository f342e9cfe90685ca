/*
 * Reads stored data for one key and its fetch time; Factory creates one per key.
 */
package com.bellenor.loader

@Deprecated("")
interface LocalDataFetcher<T> {

    fun cancel()

    fun getDataFetchTimestamp(data: T): Long?

    @Throws(Exception::class)
    fun loadData(): T?

    fun interface Factory<KeyType, DataType> {

        fun create(key: KeyType): LocalDataFetcher<DataType>

    }

}
