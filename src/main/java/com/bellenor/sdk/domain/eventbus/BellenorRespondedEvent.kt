/*
 * Reports the responses made for one bellenor, with their source, as Behalf entries, and inherits
 * SYSTEM origin and the Bellenor category.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType

class BellenorRespondedEvent(
    val source: EventRespondSource,
    val bellenorId: String,
    val behalves: List<Behalf>
) : BellenorEvent() {

    /**
     * Each entry pairs one recipient with its response type.
     */
    data class Behalf(
        val displayName: String,
        val recipientId: String,
        val recipientType: BellenorRecipientType,
        val responseType: BellenorResponseType,
        val orderIndex: Int,
        val isSelf: Boolean
    )
}
