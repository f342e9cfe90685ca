/*
 * Lists the three states a respondent's payment answer can have.
 */
package com.bellenor.sdk.domain.model.payment

enum class PaymentResponseType {
    UNANSWERED, PAID, DECLINED
}
