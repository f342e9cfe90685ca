/*
 * Reads, writes and deletes payout accounts in two tables: accounts without a group go in
 * PayoutAccountsTable, and group accounts go in GroupPayoutAccountsTable keyed by groupGid. Each
 * read selects columns in a fixed order and passes the result set to a row mapper, which reads the
 * columns back by position and fills a list. Writes pick the table from the account's groupId, so
 * one DbPayoutAccount shape serves both tables.
 */
package com.bellenor.sdk.data

import com.bellenor.db.schema.generated.tables.GroupPayoutAccountsBaseTable
import com.bellenor.db.schema.generated.tables.GroupPayoutAccountsTable
import com.bellenor.db.schema.generated.tables.PayoutAccountsBaseTable
import com.bellenor.db.schema.generated.tables.PayoutAccountsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.dao.PayoutAccountDao
import com.bellenor.sdk.data.database.model.DbPayoutAccount

class PayoutAccountDaoImpl : PayoutAccountDao, LegacyDao {

    override fun getForGroup(groupId: String): List<DbPayoutAccount> {
        val table: GroupPayoutAccountsBaseTable = GroupPayoutAccountsTable
        // This column order is a contract with PayoutAccountGroupRowMapper, which reads by index:
        // business is 8, lastDigits 9, createdTimestamp 10 and groupGid 11. Reordering, adding or
        // removing a column shifts every later index.
        val query = CoreDatabase.from(table)
            .select(
                table.gid,
                table.status,
                table.accountStatus,
                table.verificationStatus,
                table.name,
                table.countryCode,
                table.currency,
                table.payoutSchedule,
                table.business,
                table.lastDigits,
                table.createdTimestamp,
                table.groupGid,
            )
            .where(table.groupGid eq groupId)

        val result = mutableListOf<DbPayoutAccount>()
        // The mapper appends rows into result, so the returned list holds exactly what the query
        // yielded and is empty when the group has no rows.
        query.execute(PayoutAccountGroupRowMapper(result))
        return result
    }

    override fun getForProfile(): List<DbPayoutAccount> {
        val table: PayoutAccountsBaseTable = PayoutAccountsTable
        // There is no where clause, so every row in PayoutAccountsTable is returned.
        // PayoutAccountProfileRowMapper expects the same first eleven column positions as the
        // group query and sets groupId to null.
        val query = CoreDatabase.from(table)
            .select(
                table.gid,
                table.status,
                table.accountStatus,
                table.verificationStatus,
                table.name,
                table.countryCode,
                table.currency,
                table.payoutSchedule,
                table.business,
                table.lastDigits,
                table.createdTimestamp,
            )

        val result = mutableListOf<DbPayoutAccount>()
        query.execute(PayoutAccountProfileRowMapper(result))
        return result
    }

    override fun insertOrReplace(payoutAccount: DbPayoutAccount) {
        val groupId = payoutAccount.groupId
        // A null groupId and an empty one both count as a profile account. For example, groupId ""
        // is written to PayoutAccountsTable and no group is stored.
        if (groupId.isNullOrEmpty()) {
            val table = PayoutAccountsTable
            // The schedule is stored by its enum name, which the row mappers turn back with
            // PayoutSchedule.valueOf, so renaming a constant makes rows already written fail to
            // load.
            CoreDatabase.insert(table) {
                set(table.gid, payoutAccount.id)
                set(table.status, payoutAccount.status)
                set(table.accountStatus, payoutAccount.account)
                set(table.verificationStatus, payoutAccount.verification)
                set(table.name, payoutAccount.name)
                set(table.countryCode, payoutAccount.countryCode)
                set(table.currency, payoutAccount.currency)
                set(table.payoutSchedule, payoutAccount.payoutSchedule.name)
                set(table.business, payoutAccount.isBusiness)
                set(table.lastDigits, payoutAccount.lastDigits)
                set(table.createdTimestamp, payoutAccount.createdEpochMillis)
            }
        } else {
            val table = GroupPayoutAccountsTable
            CoreDatabase.insert(table) {
                set(table.gid, payoutAccount.id)
                set(table.groupGid, payoutAccount.groupId)
                set(table.status, payoutAccount.status)
                set(table.accountStatus, payoutAccount.account)
                set(table.verificationStatus, payoutAccount.verification)
                set(table.name, payoutAccount.name)
                set(table.countryCode, payoutAccount.countryCode)
                set(table.currency, payoutAccount.currency)
                set(table.payoutSchedule, payoutAccount.payoutSchedule.name)
                set(table.business, payoutAccount.isBusiness)
                set(table.lastDigits, payoutAccount.lastDigits)
                set(table.createdTimestamp, payoutAccount.createdEpochMillis)
            }
        }
    }

    override fun insertOrReplace(payoutAccounts: List<DbPayoutAccount>) {
        // Each element gets its own insert, in list order; an empty list writes nothing.
        payoutAccounts.forEach { insertOrReplace(it) }
    }

    override fun deleteForProfile() {
        // Removes every row of profile accounts, with no filter.
        CoreDatabase.deleteAll(PayoutAccountsTable)
    }

    override fun deleteForGroup(groupId: String) {
        // Only rows whose groupGid equals groupId are removed; other groups and profile accounts
        // stay.
        CoreDatabase.delete(GroupPayoutAccountsTable) { it.groupGid eq groupId }
    }
}
