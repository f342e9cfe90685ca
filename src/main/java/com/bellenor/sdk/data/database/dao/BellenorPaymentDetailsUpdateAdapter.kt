package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails

internal class BellenorPaymentDetailsUpdateAdapter : EntityDeleteOrUpdateAdapter<DbBellenorPaymentDetails>() {
    /**
     * Overwrites all payment fields of the row with this bellenorId. When no row matches, nothing is
     * written and no error is raised.
     */
    override fun createQuery(): String = "UPDATE `DbBellenorPaymentDetails` SET `bellenorId` = ?,`accountId` = ?,`accountName` = ?,`provider` = ?,`currency` = ?,`amount` = ?,`total` = ?,`payerPaysFee` = ? WHERE `bellenorId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorPaymentDetails) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.accountName)
        statement.bindText(4, entity.provider)
        statement.bindText(5, entity.currency)
        statement.bindLong(6, entity.amount)
        statement.bindLong(7, entity.total)
        val _tmp = if (entity.payerPaysFee) 1L else 0L
        statement.bindLong(8, _tmp)
        // Parameter 9 repeats the bellenorId from parameter 1 for the WHERE clause.
        statement.bindText(9, entity.bellenorId)
    }
}
