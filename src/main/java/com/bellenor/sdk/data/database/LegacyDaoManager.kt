/*
 * Declares the two getters through which callers reach the group invite DAO and the group payout
 * account DAO.
 */
package com.bellenor.sdk.data.database

import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao

/**
 * Access to the legacy Android DAOs.
 */
internal interface LegacyDaoManager {
    fun groupInviteDao(): GroupInviteDao
    fun groupPayoutAccountDao(): GroupPayoutAccountDao
}
