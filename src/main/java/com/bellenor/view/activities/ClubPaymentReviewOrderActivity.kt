package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.payment.ClubPayment

/**
 * Keeps every respondent, leaving each only the products listed under its membershipId. Unlisted
 * respondents get no products.
 */
@Suppress("unused")
internal fun ClubPayment.reviewOrderSelection(
    memberProducts: Map<String, Set<String>>,
    currencyDivisor: Int = 1
): ClubPaymentReviewOrderSelection {
    val selectedRespondents = respondents.map { respondent ->
        val productIds = memberProducts[respondent.membershipId].orEmpty()
        respondent.copy(products = respondent.products.filter { product -> product.id in productIds })
    }
    return ClubPaymentReviewOrderSelection(
        respondents = selectedRespondents,
        price = calcPrice(true, currencyDivisor, memberProducts)
    )
}
