/*
 * Builds the Room UPDATE for DbClubPaymentSubscriptionRelation, matching on postId plus
 * subscriptionId. bind writes the entity's pair into both the SET and the WHERE placeholders.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbClubPaymentSubscriptionRelation

internal class ClubPaymentSubscriptionRelationUpdateAdapter : EntityDeleteOrUpdateAdapter<DbClubPaymentSubscriptionRelation>() {
  protected override fun createQuery(): String = "UPDATE `DbClubPaymentSubscriptionRelation` SET `postId` = ?,`subscriptionId` = ? WHERE `postId` = ? AND `subscriptionId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DbClubPaymentSubscriptionRelation) {
    statement.bindText(1, entity.postId)
    statement.bindText(2, entity.subscriptionId)
    // Placeholders 3 and 4 reuse the values being set, so a found row keeps its values and a
    // missing pair changes zero rows.
    statement.bindText(3, entity.postId)
    statement.bindText(4, entity.subscriptionId)
  }
}
