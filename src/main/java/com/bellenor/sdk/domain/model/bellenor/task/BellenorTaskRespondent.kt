/*
 * Sealed base for task respondents: Person members are forwarded by delegation to the person
 * passed in, and each concrete subclass must supply all the response properties below.
 */
package com.bellenor.sdk.domain.model.bellenor.task

import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType

sealed class BellenorTaskRespondent(
    person: Person,
) : Person by person {
    abstract val recipientId: String
    abstract val recipientType: BellenorRecipientType
    abstract val responseType: BellenorTaskResponseType
    abstract val declineMessage: String?
    abstract val declineProfileId: String?
    abstract val isOnBehalfOf: Boolean
    abstract val isSelf: Boolean
}
