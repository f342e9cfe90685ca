/*
 * Suspending data source that yields a FetchResult, plus a factory that can refuse a key by
 * returning null.
 */
package com.bellenor.loader.fetch

interface Fetcher<out DataType, RawType> {

    fun interface Factory<KeyType, DataType, RawType> {
        fun create(key: KeyType): Fetcher<DataType, RawType>?
    }

    suspend fun fetch(callBeforeSave: () -> Unit): FetchResult<DataType, RawType>

}
