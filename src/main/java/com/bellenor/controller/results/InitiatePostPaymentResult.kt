/*
 * Holds an initiated post payment's ids, status and total; payoutProvider and payerName may be
 * null.
 */
package com.bellenor.controller.results

class InitiatePostPaymentResult(
        val paymentId: String,
        val simpleId: String,
        val payoutProvider: String?,
        val currency: String,
        val countryCode: String,
        val status: String,
        val total: Long,
        val payerName: String?
)
