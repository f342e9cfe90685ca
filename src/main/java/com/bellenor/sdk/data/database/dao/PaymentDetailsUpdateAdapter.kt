/*
 * Rewrites a DbPaymentDetails row found by postId. It binds the six column values exactly as the
 * insert adapter does, then the key once more for the WHERE clause.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbPaymentDetails

public class PaymentDetailsUpdateAdapter : EntityDeleteOrUpdateAdapter<DbPaymentDetails>() {
  public override fun createQuery(): String =
      "UPDATE `DbPaymentDetails` SET `postId` = ?,`accountId` = ?,`accountName` = ?,`provider` = ?,`basePrice` = ?,`payerPaysFee` = ? WHERE `postId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DbPaymentDetails) {
    statement.bindText(1, entity.postId)
    // Each nullable text field goes through its own null check. A missing account or provider
    // therefore sets that column to NULL rather than leaving the stored value in place.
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
    statement.bindLong(5, entity.basePrice)
    // payerPaysFee is stored as 1 or 0, matching the insert encoding.
    val _tmp: Int = if (entity.payerPaysFee) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    // Placeholder 7 feeds WHERE postId. Because it matches placeholder 1, the key column keeps its
    // current value.
    statement.bindText(7, entity.postId)
  }
}
