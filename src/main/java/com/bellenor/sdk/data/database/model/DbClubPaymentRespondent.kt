/*
 * Room table of club payment respondents, holding one row per membership for each payment post;
 * rows are deleted along with their parent payment.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.payment.ClubPaymentProduct

/**
 * The composite primary key allows only one row per post and membership pair, and the separate
 * indexes speed up lookups by either column.
 */
@Entity(
    primaryKeys = ["postId", "membershipId"],
    foreignKeys = [
        ForeignKey(
            entity = DbClubPayment::class,
            parentColumns = ["postId"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index("postId"),
        Index("membershipId"),
    ],
)
data class DbClubPaymentRespondent(
    val postId: String,
    val membershipId: String,
    val membershipName: String,
    val isSelf: Boolean = false,
    val products: List<ClubPaymentProduct>? = null,
)
