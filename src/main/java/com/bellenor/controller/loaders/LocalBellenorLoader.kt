/*
 * Builds DataLoaders that map a bellenor gid to a Bellenor read from the bellenor DAO with
 * refMask, backed by a MemoryCache. The size-based factory creates that cache and delegates to the
 * cache-based one, which accepts a null cache.
 */
package com.bellenor.controller.loaders

import com.bellenor.loader.DataLoader
import com.bellenor.loader.cache.CacheData
import com.bellenor.loader.cache.MemoryCache
import com.bellenor.loader.request.DefaultRequestOptions
import com.bellenor.loader.request.ExistingLoadPolicy
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor

object LocalBellenorLoader {

    @JvmStatic
    @JvmOverloads
    fun create(refMask: Int, memoryCache: MemoryCache<String, Bellenor>?, existingLoadPolicy: ExistingLoadPolicy = ExistingLoadPolicy.REPLACE): DataLoader<String, Bellenor> {
        return DataLoader.Builder<String, Bellenor, Any?>()
                .defaults(DefaultRequestOptions(existingLoadPolicy))
                .versionAware { it.updatedTimestamp }
                .diskLoad { bellenorGid ->
                    DaoManager.bellenorDao.get(bellenorGid, refMask)?.also {
                        // Pending memory changes are applied to the loaded entity before wrapping;
                        // a gid with no row yields null and no CacheData.
                        DaoManager.bellenorDao.applyMemoryChanges(it)
                    }?.let { CacheData(it) }
                }
                .build(memoryCache)
    }

    @JvmStatic
    @JvmOverloads
    fun create(refMask: Int, memorySize: Int, existingLoadPolicy: ExistingLoadPolicy = ExistingLoadPolicy.REPLACE): DataLoader<String, Bellenor> {
        return create(refMask, MemoryCache<String, Bellenor>(memorySize), existingLoadPolicy)
    }
}
