/*
 * Gives membership requests, stored in membership_requests under a single gid key, the base
 * single-key DAO behaviour with nothing added.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.MembershipRequest
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "membership_requests")
class MembershipRequestDao : BaseSingleKeyDao<MembershipRequest>(
    MembershipRequest::class.java, Tables.MembershipRequests::class.java
)
