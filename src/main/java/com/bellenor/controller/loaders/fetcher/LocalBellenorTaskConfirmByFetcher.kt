/*
 * Finds the display name of the guardian row in the key's membership whose profile gid equals the
 * answerer's, or null if no row matches.
 */
package com.bellenor.controller.loaders.fetcher

import com.bellenor.loader.LocalDataFetcher
import com.bellenor.model.dao.DaoManager

class LocalBellenorTaskConfirmByFetcher(private val key: Key) : LocalDataFetcher<String> {

    override fun loadData(): String? = DaoManager.guardianDao.query()
        .selection("membership_gid=?")
        .selectionArgs(arrayOf(key.membershipGid))
        .executeAsList()
        .firstOrNull { it.profileGid == key.answererProfileGid }
        ?.displayName

    override fun cancel() {
    }

    /**
     * No fetch time is kept, so a loaded name never carries a timestamp.
     */
    override fun getDataFetchTimestamp(data: String): Long? {
        return null
    }

    data class Key(val membershipGid: String, val answererProfileGid: String)
}
