/*
 * Room relation holder that loads a subscription row together with its instalment and product
 * rows, each matched by the child's subscriptionGid to the parent's gid.
 */
package com.bellenor.feature.subscription.model.pojo

import androidx.room.Embedded
import androidx.room.Relation
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity

data class SubscriptionWrapper(
  @Embedded
  val subscription: SubscriptionEntity,

  @Relation(
    parentColumn = "gid",
    entityColumn = "subscriptionGid"
  )
  val instalments: List<SubscriptionInstalmentEntity>?,

  @Relation(
    parentColumn = "gid",
    entityColumn = "subscriptionGid"
  )
  val items: List<SubscriptionProductEntity>?
) {
  /**
   * Sets the related lists on the embedded entity and returns that same instance, not a copy;
   * either list may be null.
   */
  fun toEntity(): SubscriptionEntity {
    subscription.instalments = this.instalments
    subscription.items = this.items
    return subscription
  }
}
