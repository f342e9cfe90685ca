/*
 * Holds fee and to-pay amounts for one-time and instalment payment, each defaulting to zero, and
 * is Parcelable so it can be passed in Android bundles; three lookups each pick the figure that
 * matches a PaymentSchedule.
 */
package com.bellenor.sdk.domain.model.payment

import android.os.Parcelable
import com.bellenor.sdk.domain.model.payment.PaymentSchedule.FLEXIBLE
import com.bellenor.sdk.domain.model.payment.PaymentSchedule.INSTALMENT
import com.bellenor.sdk.domain.model.payment.PaymentSchedule.ONE_TIME
import com.bellenor.sdk.domain.model.payment.PaymentSchedule.SUBSCRIPTION
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubPaymentFee(
    val oneTimeFee: Long = 0L,
    val oneTimeToPay: Long = 0L,
    val firstInstalmentFee: Long = 0L,
    val firstInstalmentToPay: Long = 0L,
    val totalInstalmentsFees: Long = 0L,
    val totalInstalmentsToPay: Long = 0L,
) : Parcelable {
    fun getFee(schedule: PaymentSchedule): Long = when (schedule) {
        ONE_TIME -> oneTimeFee
        FLEXIBLE -> oneTimeFee
        // Only INSTALMENT reads the instalment totals; the other three schedules share the
        // one-time fee.
        INSTALMENT -> totalInstalmentsFees
        SUBSCRIPTION -> oneTimeFee
    }

    fun getPayAmount(schedule: PaymentSchedule): Long = when (schedule) {
        ONE_TIME -> oneTimeToPay
        // FLEXIBLE pays the first instalment now, while getSum still reports the one-time total
        // for it.
        FLEXIBLE -> firstInstalmentToPay
        INSTALMENT -> firstInstalmentToPay
        SUBSCRIPTION -> oneTimeToPay
    }

    fun getSum(schedule: PaymentSchedule): Long = when (schedule) {
        ONE_TIME -> oneTimeToPay
        FLEXIBLE -> oneTimeToPay
        INSTALMENT -> totalInstalmentsToPay
        SUBSCRIPTION -> oneTimeToPay
    }
}
