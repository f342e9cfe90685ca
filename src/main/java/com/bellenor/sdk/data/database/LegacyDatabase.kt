/*
 * Extends the DAO getters with getters for the group, profile and profile-merge stores, plus a
 * transaction runner that takes a block and returns its result.
 */
package com.bellenor.sdk.data.database

import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.database.store.ProfileMergeDbStore

/**
 * Access to the legacy Android database stores and transactions.
 */
internal interface LegacyDatabase : LegacyDaoManager {
    fun groupDbStore(): GroupDbStore
    fun profileDbStore(): ProfileDbStore
    fun profileMergeDbStore(): ProfileMergeDbStore
    fun <R> transaction(block: () -> R): R
}
