package com.bellenor.feature.subscription.model.pojo

import androidx.room.ColumnInfo
import com.bellenor.db.schema.type.SubscriptionStatus
import java.io.Serializable

/**
 * Subscription summaries data class
 */
data class SubscriptionSummary(
  @ColumnInfo(name = "gid")
  var gid: String,

  @ColumnInfo(name = "title")
  var title: String,

  @ColumnInfo(name = "memberName")
  var memberName: String,

  @ColumnInfo(name = "failedCount")
  var failedCount: Int,

  @ColumnInfo(name = "status")
  var status: SubscriptionStatus,

  @ColumnInfo(name = "createdAt")
  var createdAt: Long

) : Serializable
