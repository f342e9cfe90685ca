/*
 * Synchronously queries the guardian DAO with the combined guardian and membership key, returning
 * the single match or null.
 */
package com.bellenor.compose.screens.membership

import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Guardian

internal fun loadLegacyGuardian(
    guardianId: String,
    membershipId: String
): Guardian? =
    DaoManager.guardianDao
        .query(Guardian.Keys(guardianId, membershipId))
        .referencesMask(1)
        .executeAsOne()
