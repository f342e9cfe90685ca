/*
 * Stores short-term tokens in a database table through the DAO, with one row for each key, so
 * different keys hold separate tokens.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.database.dao.ShortTermAuthDao
import com.bellenor.sdk.data.database.model.DbShortTermAuth
import com.bellenor.sdk.data.network.auth.ShortTermToken
import com.bellenor.sdk.data.network.auth.ShortTermTokenStorage

internal class DefaultShortTermTokenStorage(private val dao: ShortTermAuthDao) :
    ShortTermTokenStorage {
    override suspend fun load(key: String): ShortTermToken? {
        return dao.getById(key)?.let { ShortTermToken(it.token, it.timestamp) }
    }

    /**
     * Saving null deletes only this key's row, while clear empties every row.
     */
    override suspend fun save(key: String, token: ShortTermToken?) {
        if (token == null) {
            dao.deleteById(key)
        } else {
            // Replacing overwrites any earlier token saved under the same key.
            dao.insertOrReplace(DbShortTermAuth(key, token.value, token.timestamp))
        }
    }

    override suspend fun clear() {
        dao.clear()
    }
}
