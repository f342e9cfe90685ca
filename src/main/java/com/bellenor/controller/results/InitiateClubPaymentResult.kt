/*
 * Holds an initiated club payment's id, currency, country code and its amounts as Long values.
 */
package com.bellenor.controller.results

class InitiateClubPaymentResult(
        val paymentId: String,
        val currency: String,
        val countryCode: String,
        val total: Long,
        val familyDiscount: Long,
        val withDiscount: Long,
        val priceToPay: Long
)
