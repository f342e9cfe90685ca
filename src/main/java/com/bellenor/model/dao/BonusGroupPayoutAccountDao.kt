/*
 * Binds the `BonusGroupPayoutAccount` entity to its table through the single-key base DAO, adding
 * no methods of its own.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BonusGroupPayoutAccount
import com.bellenor.model.orm.BaseSingleKeyDao

@Suppress("unused")
class BonusGroupPayoutAccountDao : BaseSingleKeyDao<BonusGroupPayoutAccount>(
        BonusGroupPayoutAccount::class.java,
        Tables.BonusGroupPayoutAccounts::class.java
)
