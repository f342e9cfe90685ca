/*
 * Persists TempAuthInfo per key through TempAuthInfoDao, mapping between DbTempAuthInfo rows and
 * the token and timestamp of the domain model.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.database.dao.TempAuthInfoDao
import com.bellenor.sdk.data.database.model.DbTempAuthInfo
import com.bellenor.sdk.data.network.auth.TempAuthInfoStorage
import com.bellenor.sdk.domain.model.auth.TempAuthInfo

internal class DefaultTempAuthInfoStorage(
    private val dao: TempAuthInfoDao,
) : TempAuthInfoStorage {
    override suspend fun load(key: String): TempAuthInfo? =
        dao.getById(key)?.let { TempAuthInfo(it.token, it.timestamp) }

    override suspend fun save(
        key: String,
        value: TempAuthInfo?,
    ) {
        // A null value deletes this key's row, so a later load returns null; otherwise upsert
        // writes the row for the key.
        if (value == null) {
            dao.deleteById(key)
        } else {
            dao.upsert(DbTempAuthInfo(key, value.token, value.timestamp))
        }
    }

    override suspend fun clear() {
        dao.clear()
    }
}
