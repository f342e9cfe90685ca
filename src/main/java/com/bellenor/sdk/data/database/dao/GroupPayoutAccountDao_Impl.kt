/*
 * Reads and writes payout accounts in the DbGroupPayoutAccount table of a RoomDatabase, using
 * hand-written SQL for each GroupPayoutAccountDao method. Writes go through one upsert adapter
 * built in init, which pairs an INSERT with an UPDATE matched on both id and groupId. Reads either
 * run once on a blocking connection or become a Flow that re-runs the same query after the table
 * changes. Both read paths map each row column by column, storing payoutSchedule as enum-name text
 * and isBusiness as 0 or 1. The two private schedule converters must stay the exact inverse of
 * each other.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint", "detekt", "warnings")
internal class GroupPayoutAccountDao_Impl(
    private val db: RoomDatabase,
) : GroupPayoutAccountDao {
    /**
     * Built once in init and shared by every call to upsert, so the entity-to-statement binding
     * lives in one place.
     */
    private val upsertAdapter: EntityUpsertAdapter<DbGroupPayoutAccount>

    init {
        this.upsertAdapter =
            EntityUpsertAdapter(
                object : EntityInsertAdapter<DbGroupPayoutAccount>() {
                    // The column order here fixes bind indexes 1 to 12 below, so adding or
                    // reordering a column means changing the SQL and bind together. The upsert
                    // adapter tries this plain INSERT first and falls back to the UPDATE when the
                    // row's key already exists.
                    protected override fun createQuery(): String =
                        "INSERT INTO `DbGroupPayoutAccount` (`id`,`groupId`,`status`,`account`,`verification`,`name`,`countryCode`,`currency`,`payoutSchedule`,`lastDigits`,`createdEpochMillis`,`isBusiness`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

                    protected override fun bind(statement: SQLiteStatement, entity: DbGroupPayoutAccount) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.groupId)
                        statement.bindText(3, entity.status)
                        statement.bindText(4, entity.account)
                        statement.bindText(5, entity.verification)
                        statement.bindText(6, entity.name)
                        statement.bindText(7, entity.countryCode)
                        statement.bindText(8, entity.currency)
                        // The schedule is stored as its name text through the private converter,
                        // so WEEKLY becomes "WEEKLY"; reads reverse this with
                        // __payoutScheduleFromString.
                        statement.bindText(9, __payoutScheduleToString(entity.payoutSchedule))
                        statement.bindText(10, entity.lastDigits)
                        statement.bindLong(11, entity.createdEpochMillis)
                        // SQLite has no boolean column type, so true is stored as 1 and false as
                        // 0; the read paths treat any non-zero value as true.
                        val _tmp_1: Int = if (entity.isBusiness) 1 else 0
                        statement.bindLong(12, _tmp_1.toLong())
                    }
                },
                object : EntityDeleteOrUpdateAdapter<DbGroupPayoutAccount>() {
                    // Matches on both id and groupId, so the same id under a different group is a
                    // different row for this update; every column is rewritten, not just the
                    // changed ones.
                    protected override fun createQuery(): String =
                        "UPDATE `DbGroupPayoutAccount` SET `id` = ?,`groupId` = ?,`status` = ?,`account` = ?,`verification` = ?,`name` = ?,`countryCode` = ?,`currency` = ?,`payoutSchedule` = ?,`lastDigits` = ?,`createdEpochMillis` = ?,`isBusiness` = ? WHERE `id` = ? AND `groupId` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: DbGroupPayoutAccount) {
                        statement.bindText(1, entity.id)
                        statement.bindText(2, entity.groupId)
                        statement.bindText(3, entity.status)
                        statement.bindText(4, entity.account)
                        statement.bindText(5, entity.verification)
                        statement.bindText(6, entity.name)
                        statement.bindText(7, entity.countryCode)
                        statement.bindText(8, entity.currency)
                        statement.bindText(9, __payoutScheduleToString(entity.payoutSchedule))
                        statement.bindText(10, entity.lastDigits)
                        statement.bindLong(11, entity.createdEpochMillis)
                        val _tmp_1: Int = if (entity.isBusiness) 1 else 0
                        statement.bindLong(12, _tmp_1.toLong())
                        // Indexes 13 and 14 fill the WHERE clause from the entity's own id and
                        // groupId, the same values written to those columns at 1 and 2, so an
                        // update rewrites a row in place and never moves it to another key.
                        statement.bindText(13, entity.id)
                        statement.bindText(14, entity.groupId)
                    }
                },
            )
    }

    /**
     * Runs once on the calling thread through performBlocking as a read-only connection outside a
     * transaction, returning the group's rows oldest first by createdEpochMillis; an unknown
     * groupId gives an empty list, and rows with equal timestamps come back in no set order.
     */
    public override fun getForGroup(groupId: String): List<DbGroupPayoutAccount> {
        val _sql: String = "SELECT * FROM DbGroupPayoutAccount WHERE groupId = ? ORDER BY createdEpochMillis"
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                // Positions are looked up by name once before stepping, so the column order of
                // SELECT * does not matter; a missing column throws here, before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfVerification: Int = getColumnIndexOrThrow(_stmt, "verification")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
                val _columnIndexOfPayoutSchedule: Int = getColumnIndexOrThrow(_stmt, "payoutSchedule")
                val _columnIndexOfLastDigits: Int = getColumnIndexOrThrow(_stmt, "lastDigits")
                val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
                val _columnIndexOfIsBusiness: Int = getColumnIndexOrThrow(_stmt, "isBusiness")
                val _result: MutableList<DbGroupPayoutAccount> = mutableListOf()
                // step() returns false after the last row, so zero matching rows leave _result
                // empty rather than failing.
                while (_stmt.step()) {
                    val _item: DbGroupPayoutAccount
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpAccount: String
                    _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                    val _tmpVerification: String
                    _tmpVerification = _stmt.getText(_columnIndexOfVerification)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCountryCode: String
                    _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    val _tmpCurrency: String
                    _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                    val _tmpPayoutSchedule: PayoutSchedule
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfPayoutSchedule)
                    // A stored schedule text that matches no enum name throws, so the whole read
                    // fails instead of skipping that row.
                    _tmpPayoutSchedule = __payoutScheduleFromString(_tmp_2)
                    val _tmpLastDigits: String
                    _tmpLastDigits = _stmt.getText(_columnIndexOfLastDigits)
                    val _tmpCreatedEpochMillis: Long
                    _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                    val _tmpIsBusiness: Boolean
                    val _tmp_3: Int
                    // Read as a long and narrowed, then compared to zero; for example a stored 1
                    // gives true and 0 gives false.
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsBusiness).toInt()
                    _tmpIsBusiness = _tmp_3 != 0
                    _item =
                        DbGroupPayoutAccount(_tmpId,_tmpGroupId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closes the statement even when mapping a row throws, such as on an unknown
                // schedule value.
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow instead of a list. The block runs on collection and again whenever
     * DbGroupPayoutAccount is written, emitting a fresh full list each time. Because the whole
     * table is observed, writes to other groups also trigger a re-query.
     */
    public override fun observeForGroup(groupId: String): Flow<List<DbGroupPayoutAccount>> {
        val _sql: String = "SELECT * FROM DbGroupPayoutAccount WHERE groupId = ? ORDER BY createdEpochMillis"
        return createFlow(db, false, arrayOf("DbGroupPayoutAccount")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                // This row mapping repeats getForGroup line for line; a column change has to be
                // made in both places.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfVerification: Int = getColumnIndexOrThrow(_stmt, "verification")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
                val _columnIndexOfPayoutSchedule: Int = getColumnIndexOrThrow(_stmt, "payoutSchedule")
                val _columnIndexOfLastDigits: Int = getColumnIndexOrThrow(_stmt, "lastDigits")
                val _columnIndexOfCreatedEpochMillis: Int = getColumnIndexOrThrow(_stmt, "createdEpochMillis")
                val _columnIndexOfIsBusiness: Int = getColumnIndexOrThrow(_stmt, "isBusiness")
                val _result: MutableList<DbGroupPayoutAccount> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DbGroupPayoutAccount
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpAccount: String
                    _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                    val _tmpVerification: String
                    _tmpVerification = _stmt.getText(_columnIndexOfVerification)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCountryCode: String
                    _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    val _tmpCurrency: String
                    _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
                    val _tmpPayoutSchedule: PayoutSchedule
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfPayoutSchedule)
                    _tmpPayoutSchedule = __payoutScheduleFromString(_tmp_2)
                    val _tmpLastDigits: String
                    _tmpLastDigits = _stmt.getText(_columnIndexOfLastDigits)
                    val _tmpCreatedEpochMillis: Long
                    _tmpCreatedEpochMillis = _stmt.getLong(_columnIndexOfCreatedEpochMillis)
                    val _tmpIsBusiness: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsBusiness).toInt()
                    _tmpIsBusiness = _tmp_3 != 0
                    _item =
                        DbGroupPayoutAccount(_tmpId,_tmpGroupId,_tmpStatus,_tmpAccount,_tmpVerification,_tmpName,_tmpCountryCode,_tmpCurrency,_tmpPayoutSchedule,_tmpLastDigits,_tmpCreatedEpochMillis,_tmpIsBusiness)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs in a write transaction, so all accounts in the list are inserted or updated together,
     * and a failure on one leaves none of them written; an empty list writes nothing.
     */
    public override fun upsert(payoutAccounts: List<DbGroupPayoutAccount>) {
        performBlocking(db, false, true) { _connection ->
            upsertAdapter.upsert(_connection, payoutAccounts)
        }
    }

    /**
     * Removes every account row for the group in one statement inside a write transaction; a
     * groupId with no rows is not an error, and the affected-row count is discarded.
     */
    public override fun deleteForGroup(groupId: String) {
        val _sql: String = "DELETE FROM DbGroupPayoutAccount WHERE groupId = ?"
        performBlocking(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, groupId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The when has no else branch, so a new PayoutSchedule constant stops compilation until it is
     * mapped here; it must also be added to __payoutScheduleFromString, or reading it back throws.
     */
    private fun __payoutScheduleToString(_value: PayoutSchedule): String = when (_value) {
        PayoutSchedule.DAILY -> "DAILY"
        PayoutSchedule.WEEKLY -> "WEEKLY"
        PayoutSchedule.MONTHLY -> "MONTHLY"
    }

    /**
     * Matching is exact and case-sensitive, so "weekly" or any unknown text reaches error() and
     * throws IllegalStateException with the offending value in the message.
     */
    private fun __payoutScheduleFromString(_value: String): PayoutSchedule = when (_value) {
        "DAILY" -> PayoutSchedule.DAILY
        "WEEKLY" -> PayoutSchedule.WEEKLY
        "MONTHLY" -> PayoutSchedule.MONTHLY
        else -> error("Can't convert value to enum, unknown value: " + _value)
    }

    public companion object {
        /**
         * Returns an empty list because schedule conversion is handled by the private functions
         * above, not by separate converter classes.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
