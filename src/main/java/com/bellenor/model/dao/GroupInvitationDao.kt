/*
 * Binds `GroupInvitation` to its table with the single-key base DAO, annotated with `gid` as the
 * key column of group_invitations.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.GroupInvitation
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(
        keys = ["gid"],
        table = "group_invitations"
)
class GroupInvitationDao : BaseSingleKeyDao<GroupInvitation>(
        GroupInvitation::class.java,
        Tables.GroupInvitations::class.java
)
