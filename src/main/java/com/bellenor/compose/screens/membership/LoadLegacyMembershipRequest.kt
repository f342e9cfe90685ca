/*
 * Synchronously fetches the stored membership request with the domain request's id, returning it
 * or null.
 */
package com.bellenor.compose.screens.membership

import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.MembershipRequest

internal fun loadLegacyMembershipRequest(
    requestData: com.bellenor.sdk.domain.model.group.MembershipRequest
): MembershipRequest? =
    DaoManager.membershipRequestDao.query(requestData.id).executeAsOne()
