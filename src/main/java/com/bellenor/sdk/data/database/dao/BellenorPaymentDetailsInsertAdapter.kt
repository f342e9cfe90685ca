/*
 * Room adapter that inserts one DbBellenorPaymentDetails row with all eight columns. It binds the
 * five ids and names as text, amount and total as integers, and payerPaysFee as 1 or 0.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails

internal class BellenorPaymentDetailsInsertAdapter : EntityInsertAdapter<DbBellenorPaymentDetails>() {
    /**
     * Plain INSERT, so a row that breaks a table constraint fails instead of replacing or skipping
     * the stored one.
     */
    override fun createQuery(): String = "INSERT INTO `DbBellenorPaymentDetails` (`bellenorId`,`accountId`,`accountName`,`provider`,`currency`,`amount`,`total`,`payerPaysFee`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbBellenorPaymentDetails) {
        statement.bindText(1, entity.bellenorId)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.accountName)
        statement.bindText(4, entity.provider)
        statement.bindText(5, entity.currency)
        statement.bindLong(6, entity.amount)
        statement.bindLong(7, entity.total)
        // For example, payerPaysFee true binds 1L at parameter 8.
        val _tmp = if (entity.payerPaysFee) 1L else 0L
        statement.bindLong(8, _tmp)
    }
}
