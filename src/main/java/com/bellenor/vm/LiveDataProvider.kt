/*
 * Caches one LiveData per key: the factory runs on the first get for a key, and later calls reuse
 * that instance. peek reads without creating.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData

class LiveDataProvider<K : Any, V>(private val factory: (K) -> LiveData<V>) {

    private val liveDataMap = HashMap<K, LiveData<V>>()

    operator fun get(key: K): LiveData<V> {
        return liveDataMap.getOrPut(key) {
            factory(key)
        }
    }

    val keys: Set<K>
        get() = liveDataMap.keys

    /**
     * Skips LiveData whose value is null, so the list can be shorter than keys.
     */
    val resources: List<V>
        get() {
            val list = ArrayList<V>()
            liveDataMap.values.forEach { resource ->
                resource.value?.let(list::add)
            }
            return list
        }

    fun peek(key: K): LiveData<V>? {
        return liveDataMap[key]
    }
}
