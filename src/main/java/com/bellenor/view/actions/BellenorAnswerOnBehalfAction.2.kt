package com.bellenor.view.actions

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType

/**
 * A recipient missing from respondents counts as UNANSWERED; with duplicates, the first match
 * decides.
 */
internal fun Bellenor.responseTypeFor(recipientId: String): BellenorResponseType {
  return respondents.find { it.recipientId == recipientId }?.responseType
    ?: BellenorResponseType.UNANSWERED
}
