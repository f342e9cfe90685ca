/*
 * Caches one ResourceLiveData per key, built by factory only on the first get and reused after
 * that. peek reads the cache without creating an entry.
 */
package com.bellenor.vm

import com.bellenor.model.track.Resource
import com.bellenor.model.track.ResourceLiveData

class ResourceLiveDataProvider<K, V>(
    private val factory: (K) -> ResourceLiveData<V>,
) {
    private val liveDataMap = HashMap<K, ResourceLiveData<V>>()

    operator fun get(key: K): ResourceLiveData<V> {
        return liveDataMap.getOrPut(key) { factory(key) }
    }

    val keys: Set<K> get() = liveDataMap.keys

    /**
     * Entries whose live data holds no value yet are skipped.
     */
    val resources: List<Resource<V?>> get() =
        liveDataMap.values.mapNotNull { it.value }

    val values: Collection<ResourceLiveData<V>> get() =
        liveDataMap.values

    fun peek(key: K): ResourceLiveData<V>? =
        liveDataMap[key]
}
