/*
 * Stores and reads group payout accounts in the payout accounts table through the CoreDatabase
 * query DSL. Writes go one account at a time as insert-or-replace statements, with the schedule
 * saved as its enum name. Reads select a fixed column list and map each row back by position, so
 * that list and the row mapper must stay in step. The observing call wraps the same group query in
 * a flow tied to the table's name, and deletion removes a whole group at once.
 */
package com.bellenor.sdk.data

import com.bellenor.db.schema.generated.tables.GroupPayoutAccountsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.dsl.QueryRow
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import kotlinx.coroutines.flow.Flow

internal class GroupPayoutAccountDaoImpl : GroupPayoutAccountDao {
    /**
     * The order here is the index contract for toPayoutAccount: index 8 is payoutSchedule, 10
     * createdTimestamp and 11 business, so inserting or moving a column shifts every read after
     * it.
     */
    private val payoutAccountColumns = arrayOf<ColumnDeclaring<*>>(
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

    /**
     * Columns are set by name, so the order here need not match payoutAccountColumns.
     */
    private fun insertOrReplace(payoutAccount: DbGroupPayoutAccount) {
        CoreDatabase.insertOrReplace(GroupPayoutAccountsTable) {
            set(GroupPayoutAccountsTable.gid, payoutAccount.id)
            set(GroupPayoutAccountsTable.groupGid, payoutAccount.groupId)
            set(GroupPayoutAccountsTable.status, payoutAccount.status)
            set(GroupPayoutAccountsTable.account, payoutAccount.account)
            set(GroupPayoutAccountsTable.verification, payoutAccount.verification)
            set(GroupPayoutAccountsTable.name, payoutAccount.name)
            set(GroupPayoutAccountsTable.countryCode, payoutAccount.countryCode)
            set(GroupPayoutAccountsTable.currency, payoutAccount.currency)
            set(GroupPayoutAccountsTable.payoutSchedule, payoutAccount.payoutSchedule.name)
            set(GroupPayoutAccountsTable.business, payoutAccount.isBusiness)
            set(GroupPayoutAccountsTable.lastDigits, payoutAccount.lastDigits)
            set(GroupPayoutAccountsTable.createdTimestamp, payoutAccount.createdEpochMillis)
        }
    }

    // Column indices follow the order of payoutAccountColumns
    private fun QueryRow.toPayoutAccount(): DbGroupPayoutAccount {
        // A null schedule falls back to MONTHLY, but a stored name that matches no PayoutSchedule
        // constant exactly, case included, makes valueOf throw IllegalArgumentException.
        val scheduleName = getString(8)
        // Null text columns become empty strings, so callers never see null in these fields.
        return DbGroupPayoutAccount(
            id = getString(0).orEmpty(),
            groupId = getString(1).orEmpty(),
            status = getString(2).orEmpty(),
            account = getString(3).orEmpty(),
            verification = getString(4).orEmpty(),
            name = getString(5).orEmpty(),
            countryCode = getString(6).orEmpty(),
            currency = getString(7).orEmpty(),
            payoutSchedule = scheduleName?.let { PayoutSchedule.valueOf(it) } ?: PayoutSchedule.MONTHLY,
            lastDigits = getString(9).orEmpty(),
            createdEpochMillis = getLong(10),
            isBusiness = getBoolean(11),
        )
    }

    /**
     * Removes every row whose groupGid equals groupId. If no row matches, nothing is deleted and
     * no error is raised.
     */
    override fun deleteForGroup(groupId: String) {
        CoreDatabase.delete(GroupPayoutAccountsTable) {
            GroupPayoutAccountsTable.groupGid eq groupId
        }
    }

    override fun getForGroup(groupId: String): List<DbGroupPayoutAccount> {
        // Rows are collected inside the execute callback, so a group with no accounts returns an
        // empty list.
        val list = ArrayList<DbGroupPayoutAccount>()
        CoreDatabase
            .from(GroupPayoutAccountsTable)
            .select(*payoutAccountColumns)
            .where(GroupPayoutAccountsTable.groupGid eq groupId)
            .execute { rowSet ->
                for (row in rowSet) {
                    list.add(row.toPayoutAccount())
                }
            }
        return list
    }

    override fun observeForGroup(groupId: String): Flow<List<DbGroupPayoutAccount>> {
        // Each emission is a fresh list built by getForGroup.
        return CoreDatabase
            .createFlow(GroupPayoutAccountsTable._name) { getForGroup(groupId) }
    }

    override fun insertOrReplace(payoutAccounts: List<DbGroupPayoutAccount>) {
        // Each account is written as its own statement, and an empty list writes nothing. A
        // failure partway leaves the earlier rows written unless the caller wraps this in a
        // transaction.
        payoutAccounts.forEach { insertOrReplace(it) }
    }
}
