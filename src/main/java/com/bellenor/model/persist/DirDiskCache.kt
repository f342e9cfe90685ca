/*
 * Adapts a GeneralDirStorage to the DiskCache interface, storing each cache entry as one file
 * named by the key's toString().
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.loader.cache.CacheData
import com.bellenor.loader.cache.DiskCache

@StabilityInferred(parameters = 0)
class DirDiskCache<K : Any, V : Any>(private val storage: GeneralDirStorage<V>, private val temp: Boolean = false) : DiskCache<K, V, String> {
	override suspend fun load(key: K): CacheData<V>? {
		val fileStorage = storage.child(key.toString())
		// Temp caches report Long.MIN_VALUE as the timestamp instead of the file's last save time.
		return fileStorage.loadValue()?.let { CacheData(it, if (temp) Long.MIN_VALUE else fileStorage.lastSaveTimestamp) }
	}

	override suspend fun save(key: K, value: V, raw: String) {
		// Only the raw string is written; the parsed value is not used here.
		storage.save(key.toString(), raw)
	}
}
