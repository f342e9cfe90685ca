/*
 * Serializable settings; the consent flag uses the key ecbCommunicationConsentGiven and defaults
 * to false when absent.
 */
package com.bellenor.sdk.domain.model.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OptionalSettings(
    @SerialName("ecbCommunicationConsentGiven")
    val isEcbCommunicationConsentGiven: Boolean = false,
)
