/*
 * Turns a per-poll-respondent content-type function into one taking a list index, by applying it
 * to items[index] of the list given at construction.
 */
package com.bellenor.compose.screens

import com.bellenor.sdk.domain.model.poll.PollRespondent

class PollUnansweredContentTypeAdapter(
    private val contentType: (PollRespondent) -> Any?,
    private val items: List<PollRespondent>,
) : (Int) -> Any? {
  override fun invoke(index: Int) = contentType(items[index])
}
