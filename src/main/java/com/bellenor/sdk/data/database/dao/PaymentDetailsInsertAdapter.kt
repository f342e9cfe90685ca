/*
 * Inserts one DbPaymentDetails row of six columns, bound in the order createQuery lists them.
 * Three of the text columns accept nulls.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentDetails

public class PaymentDetailsInsertAdapter : EntityInsertAdapter<DbPaymentDetails>() {
  public override fun createQuery(): String =
      "INSERT INTO `DbPaymentDetails` (`postId`,`accountId`,`accountName`,`provider`,`basePrice`,`payerPaysFee`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentDetails) {
    statement.bindText(1, entity.postId)
    // accountId, accountName and provider are each null-checked separately. A null is written as
    // SQL NULL and any other value as text, and both branches use the same placeholder index.
    val _tmpAccountId: String? = entity.accountId
    if (_tmpAccountId == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpAccountId)
    }
    val _tmpAccountName: String? = entity.accountName
    if (_tmpAccountName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpAccountName)
    }
    val _tmpProvider: String? = entity.provider
    if (_tmpProvider == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpProvider)
    }
    // basePrice is already a Long and is bound without conversion.
    statement.bindLong(5, entity.basePrice)
    // payerPaysFee is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.payerPaysFee) 1 else 0
    statement.bindLong(6, _tmp.toLong())
  }
}
