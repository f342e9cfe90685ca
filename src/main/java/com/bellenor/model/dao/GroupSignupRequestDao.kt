/*
 * Binds `GroupSignupRequest` with the single-key base DAO, annotated with `gid` as the key column
 * of group_signup_requests.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.GroupSignupRequest
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(
        keys = ["gid"],
        table = "group_signup_requests"
)
class GroupSignupRequestDao : BaseSingleKeyDao<GroupSignupRequest>(
        GroupSignupRequest::class.java,
        Tables.GroupSignupRequests::class.java
)
