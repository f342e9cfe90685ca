package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import com.bellenor.sdk.domain.model.DataObserver
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow

/**
 * A store over one [DataStore]. Observers are told of each value that [updateData] changes.
 */
abstract class BaseDataStore<T> {
    internal abstract val dataStore: DataStore<T>

    private val observers = CopyOnWriteArrayList<DataObserver<T>>()

    val data: Flow<T>
        get() = dataStore.data

    fun addObserver(observer: DataObserver<T>) {
        observers += observer
    }

    fun removeObserver(observer: DataObserver<T>) {
        observers -= observer
    }

    /**
     * Writes the transformed value and returns it; observers are called only when it differs from
     * the value before.
     */
    suspend fun updateData(transform: suspend (T) -> T): T {
        var old: T? = null
        val new = dataStore.updateData { current ->
            old = current
            transform(current)
        }
        if (new != old) {
            observers.forEach { it.onDataChanged(new) }
        }
        return new
    }
}
