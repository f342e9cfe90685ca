/*
 * Holds precomputed club payment amounts and picks the one that matches a ClubPaymentSchedule;
 * getFee, getPayAmount and getSum each map all four schedules onto these six fields.
 */
package com.bellenor.model.pojo

import com.bellenor.db.schema.type.ClubPaymentSchedule
import java.io.Serializable

data class ClubPaymentFee(
    val oneTimeFee: Long,
    val oneTimeToPay: Long,
    val firstInstalmentFee: Long,
    val firstInstalmentToPay: Long,
    val totalInstalmentsFees: Long,
    val totalInstalmentsToPay: Long,
) : Serializable {
    fun getFee(schedule: ClubPaymentSchedule): Long {
        return when (schedule) {
            ClubPaymentSchedule.ONE_TIME -> oneTimeFee
            ClubPaymentSchedule.FLEXIBLE -> oneTimeFee
            // Only INSTALMENT reads the instalment totals here; the other three schedules all
            // share oneTimeFee.
            ClubPaymentSchedule.INSTALMENT -> totalInstalmentsFees
            ClubPaymentSchedule.SUBSCRIPTION -> oneTimeFee
        }
    }

    fun getPayAmount(schedule: ClubPaymentSchedule): Long {
        return when (schedule) {
            ClubPaymentSchedule.ONE_TIME -> oneTimeToPay
            // FLEXIBLE charges the first instalment now, yet getFee and getSum report the one-time
            // figures for it.
            ClubPaymentSchedule.FLEXIBLE -> firstInstalmentToPay
            ClubPaymentSchedule.INSTALMENT -> firstInstalmentToPay
            ClubPaymentSchedule.SUBSCRIPTION -> oneTimeToPay
        }
    }

    fun getSum(schedule: ClubPaymentSchedule): Long {
        return when (schedule) {
            ClubPaymentSchedule.ONE_TIME -> oneTimeToPay
            ClubPaymentSchedule.FLEXIBLE -> oneTimeToPay
            ClubPaymentSchedule.INSTALMENT -> totalInstalmentsToPay
            ClubPaymentSchedule.SUBSCRIPTION -> oneTimeToPay
        }
    }

    companion object {
        /**
         * Pins the Java serialization version so that serialized instances keep matching this
         * class.
         */
        private const val serialVersionUID = 6357893800175707376L
    }
}
