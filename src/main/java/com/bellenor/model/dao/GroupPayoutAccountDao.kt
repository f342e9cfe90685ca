/*
 * Binds `GroupPayoutAccount` with the multi-key base DAO, annotated with the composite key
 * `group_gid` plus `gid` on group_payout_accounts.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.GroupPayoutAccount
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(
        keys = ["group_gid", "gid"],
        table = "group_payout_accounts"
)
class GroupPayoutAccountDao : BaseMultiKeyDao<GroupPayoutAccount>(
        GroupPayoutAccount::class.java,
        Tables.GroupPayoutAccounts::class.java
)
