/*
 * Builds a DataLoader that maps a bellenor id to its heading, read from the local DAO or fetched
 * from the API. It sets no disk save step, so fetched headings are not written to disk.
 */
package com.bellenor.controller.loaders

import com.bellenor.controller.api.bellenorApi
import com.bellenor.loader.DataLoader
import com.bellenor.loader.LoaderId
import com.bellenor.loader.cache.CacheData
import com.bellenor.loader.fetch.FetchResult
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor

object BellenorNameLoader {
  @JvmStatic
  fun create(memorySize: Int): DataLoader<String, String> {
    // The same id goes to the builder and to each network request, which ties those requests to
    // this loader.
    val loaderId = LoaderId()
    return DataLoader
      .Builder<String, String, Any?>()
      .id(loaderId)
      .diskLoad {
        // A missing bellenor or heading becomes an empty string, never null.
        val entity = DaoManager.bellenorDao.get(it) as Bellenor?
        CacheData(entity?.heading ?: "")
      }
      .networkFetch {
        val bellenor = bellenorApi.retrieveBellenor(bellenorGid = it, loaderId = loaderId)
        FetchResult.from(bellenor?.heading ?: "")
      }
      .build(memorySize = memorySize)
  }
}
