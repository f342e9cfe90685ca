/*
 * Binds `PayoutAccount` with the single-key base DAO, annotated with `gid` as the key column of
 * payout_accounts.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PayoutAccount
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(
        keys = ["gid"],
        table = "payout_accounts"
)
class PayoutAccountDao : BaseSingleKeyDao<PayoutAccount>(
        PayoutAccount::class.java,
        Tables.PayoutAccounts::class.java
)
