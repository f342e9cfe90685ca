/*
 * Holds one payment subscription's billing details, status, contact and items, and derives two
 * values from them: whether the type is a club payment, and a notice date. The notice date comes
 * from the current clock, so it is recomputed on each read and moves forward over time.
 */
package com.bellenor.sdk.domain.model.payment

import com.bellenor.sdk.util.SystemUtil
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.plus
import kotlinx.serialization.Serializable

data class PaymentSubscription(
    val id: String,
    val type: Type,
    val title: String,
    val groupName: String,
    val memberName: String,
    val currency: String,
    val status: Status,
    val createdAt: Instant? = null,
    val lastChargeAt: Instant? = null,
    // Notice Period in months
    val noticePeriod: Int = 0,
    val failedCount: Int = 0,
    val canUnsubscribe: Boolean = false,
    val isCancelled: Boolean = false,
    val clientSecret: String? = null,
    val paymentAccount: PaymentAccount? = null,
    val contactPerson: Contact? = null,
    val items: List<PaymentItem> = emptyList(),
    val instalments: List<PaymentInstalment> = emptyList(),
) {
    /**
     * True only for INSTALMENT and RECURRING, so a COURSE subscription gives false.
     */
    val isFromClubPayment: Boolean
        get() = type == Type.INSTALMENT || type == Type.RECURRING

    val noticeDate: Instant
        get() {
            val now = Clock.System.now()
            // A zero or negative period returns the current moment unchanged.
            return if (noticePeriod > 0) {
                // Adds calendar months in the system time zone, so a period of 3 read on 31
                // January lands on 30 April.
                now.plus(DateTimePeriod(months = noticePeriod), SystemUtil.currentTimeZone())
            } else {
                now
            }
        }

    enum class Status {
        ACTIVE,
        DONE,
        DUE,
        NOT_STARTED,
    }

    enum class Type {
        COURSE,
        INSTALMENT,
        RECURRING,
    }

    @Serializable
    data class Contact(
        val name: String,
        val email: String? = null,
        val phone: String? = null,
    )
}
