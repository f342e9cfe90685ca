package com.bellenor.sdk.data.database.model

/**
 * Plain holder, not a Room entity, grouping one parent bellenor's child rows.
 */
data class DbBellenorChildrenEntities(
    val parentBellenorId: String,
    val childEvents: List<DbBellenorChildEvent>,
    val recipientSelections: List<DbBellenorChildRecipientSelection>,
    val hostSelections: List<DbBellenorChildHostSelection>,
)
