/*
 * Room table row with the longer details of one club payment, sharing its postId as both primary
 * and foreign key, so each payment has at most one details row and deleting the payment removes
 * it.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.payment.BillingCycle
import com.bellenor.sdk.domain.model.payment.FeeStructure
import com.bellenor.sdk.domain.model.payment.PaymentSchedule

@Entity(
    foreignKeys = [ForeignKey(
        entity = DbClubPayment::class,
        parentColumns = ["postId"],
        childColumns = ["postId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("postId")]
)
/**
 * FeeStructure's fields are stored as columns of this table with a feeStructure_ prefix; when all
 * of those columns are null, Room reads feeStructure back as null.
 */
data class DbClubPaymentDetails(
    @PrimaryKey
    val postId: String,
    val description: String?,
    val clubLogo: String?,
    val ownerName: String?,
    val ownerEmail: String?,
    val schedule: PaymentSchedule? = null,
    val billingCycle: BillingCycle? = null,
    val schedulePeriods: Int = 0,
    val familyDiscountRate: Int = 0,
    val familyDiscountMaxPrice: Long = 0,
    val potentialFamilyDiscount: Long = 0,
    val useExactFormat: Boolean = true,
    @Embedded(prefix = "feeStructure_")
    val feeStructure: FeeStructure? = null
)
