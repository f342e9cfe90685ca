/*
 * Binds a SubscriptionProductEntity to an INSERT OR REPLACE statement for Room, so a row whose key
 * already exists is replaced instead of raising a conflict error.
 */
package com.bellenor.feature.subscription.model

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity

internal class RoomSubscriptionProductInsertAdapter : EntityInsertAdapter<SubscriptionProductEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SubscriptionProductEntity` (`subscriptionGid`,`description`,`options`,`quantity`,`amount`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))"

    protected override fun bind(statement: SQLiteStatement, entity: SubscriptionProductEntity) {
        statement.bindText(1, entity.subscriptionGid)
        statement.bindText(2, entity.description)
        val _tmpOptions: String? = entity.options
        // options is nullable, so it is bound as NULL when absent and as text otherwise.
        if (_tmpOptions == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpOptions)
        }
        statement.bindLong(4, entity.quantity.toLong())
        statement.bindLong(5, entity.amount.toLong())
        // The SQL wraps this value in nullif(?, 0), so an _id of 0 is inserted as NULL, while any
        // other _id is written as given.
        statement.bindLong(6, entity._id.toLong())
    }
}
