/*
 * Result of reviewOrderSelection: each respondent trimmed to its selected products, plus the price
 * for that selection.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.payment.ClubPaymentRespondent

internal data class ClubPaymentReviewOrderSelection(
    val respondents: List<ClubPaymentRespondent>,
    val price: ClubPayment.Price
)
