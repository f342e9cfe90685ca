/*
 * Stores and reads payout accounts per group by selecting a fixed column array and mapping each
 * row by position into DbGroupPayoutAccount. Reads filter on the group id, the observing flow
 * reruns that read, and writes replace rows one account at a time through the typed table setter.
 */
package com.bellenor.sdk.data.database

import com.bellenor.db.schema.generated.tables.GroupPayoutAccountsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutSchedule

import kotlinx.coroutines.flow.Flow

/**
 * Android DAO implementation for group payout accounts.
 */
internal class GroupPayoutAccountDaoImpl : GroupPayoutAccountDao {

    /**
     * The mapper in getForGroup reads these columns by index 0 to 11, so this order must match it;
     * insertOrReplace sets columns by name and does not depend on it.
     */
    private val payoutAccountColumns: Array<ColumnDeclaring<*>> = arrayOf(
        GroupPayoutAccountsTable.gid,
        GroupPayoutAccountsTable.groupGid,
        GroupPayoutAccountsTable.status,
        GroupPayoutAccountsTable.account,
        GroupPayoutAccountsTable.verification,
        GroupPayoutAccountsTable.name,
        GroupPayoutAccountsTable.countryCode,
        GroupPayoutAccountsTable.currency,
        GroupPayoutAccountsTable.payoutSchedule,
        GroupPayoutAccountsTable.lastDigits,
        GroupPayoutAccountsTable.createdTimestamp,
        GroupPayoutAccountsTable.business,
    )

    override fun observeForGroup(groupId: String): Flow<List<DbGroupPayoutAccount>> {
        // The flow is keyed only on the payout accounts table name, and its block captures
        // groupId, so every rerun queries the same group.
        return CoreDatabase.createFlow(GroupPayoutAccountsTable._name) {
            getForGroup(groupId)
        }
    }

    override fun getForGroup(groupId: String): List<DbGroupPayoutAccount> {
        val result = mutableListOf<DbGroupPayoutAccount>()
        CoreDatabase.from(GroupPayoutAccountsTable)
            .select(*payoutAccountColumns)
            .where(GroupPayoutAccountsTable.groupGid eq groupId)
            .execute { cursor ->
                for (it in cursor) {
                    // Null text columns become empty strings, so a missing value and a stored
                    // empty string look the same to callers; a null schedule falls back to
                    // MONTHLY.
                    result.add(
                        DbGroupPayoutAccount(
                            id = it.getString(0) ?: "",
                            groupId = it.getString(1) ?: "",
                            status = it.getString(2) ?: "",
                            account = it.getString(3) ?: "",
                            verification = it.getString(4) ?: "",
                            name = it.getString(5) ?: "",
                            countryCode = it.getString(6) ?: "",
                            currency = it.getString(7) ?: "",
                            payoutSchedule = it.getString(8)
                                ?.let { schedule -> PayoutSchedule.valueOf(schedule) } ?: PayoutSchedule.MONTHLY,
                            lastDigits = it.getString(9) ?: "",
                            createdEpochMillis = it.getLong(10),
                            isBusiness = it.getBoolean(11),
                        ),
                    )
                }
            }
        return result
    }

    override fun upsert(payoutAccounts: List<DbGroupPayoutAccount>) {
        // Accounts are written one by one, with no transaction in this method; an empty list
        // writes nothing.
        payoutAccounts.forEach { account ->
            insertOrReplace(account)
        }
    }

    override fun deleteForGroup(groupId: String) {
        // Removes every account row for the group and, unlike GroupInviteDaoImpl.deleteByGroupId,
        // does not return the delete result.
        CoreDatabase.delete(GroupPayoutAccountsTable) {
            GroupPayoutAccountsTable.groupGid eq groupId
        }
    }

    private fun insertOrReplace(account: DbGroupPayoutAccount) {
        // The schedule is stored as its enum name, which PayoutSchedule.valueOf reads back in
        // getForGroup; a name it does not recognise makes it throw there.
        CoreDatabase.insertOrReplace(GroupPayoutAccountsTable) {
            set(GroupPayoutAccountsTable.gid, account.id)
            set(GroupPayoutAccountsTable.groupGid, account.groupId)
            set(GroupPayoutAccountsTable.status, account.status)
            set(GroupPayoutAccountsTable.account, account.account)
            set(GroupPayoutAccountsTable.verification, account.verification)
            set(GroupPayoutAccountsTable.name, account.name)
            set(GroupPayoutAccountsTable.countryCode, account.countryCode)
            set(GroupPayoutAccountsTable.currency, account.currency)
            set(GroupPayoutAccountsTable.payoutSchedule, account.payoutSchedule.name)
            set(GroupPayoutAccountsTable.business, account.isBusiness)
            set(GroupPayoutAccountsTable.lastDigits, account.lastDigits)
            set(GroupPayoutAccountsTable.createdTimestamp, account.createdEpochMillis)
        }
    }
}
