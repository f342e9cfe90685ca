/*
 * Groups one stored payment with its detail, collection-stats, product, product-price,
 * on-behalf-of and respondent rows, each matched by equal postId values.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each relation with a separate lookup keyed on the payment's postId, so a
 * single-valued relation gets one matching row, or null when none matches.
 */
data class DbPaymentWithRelations(
  @Embedded val payment: DbPayment,
  @Relation(parentColumn = "postId", entityColumn = "postId") val details: DbPaymentDetails?,
  @Relation(parentColumn = "postId", entityColumn = "postId") val collectionStats: DbPaymentCollectionStats?,
  @Relation(parentColumn = "postId", entityColumn = "postId") val products: List<DbPaymentProduct>?,
  @Relation(parentColumn = "postId", entityColumn = "postId") val productPrices: List<DbPaymentProductPrice>?,
  @Relation(parentColumn = "postId", entityColumn = "postId") val onBehalfOfs: List<DbPaymentOnBehalfOf>?,
  @Relation(parentColumn = "postId", entityColumn = "postId") val respondents: List<DbPaymentRespondent>?
)
