/*
 * Lists the legal forms a business payout account can take.
 */
package com.bellenor.sdk.domain.model.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class BusinessStructure {
    /**
     * JSON carries the SerialName strings, not the constant names, so renaming a constant does not
     * change the wire format.
     */
    @SerialName("sole_proprietorship")
    SOLE_PROPRIETORSHIP,

    @SerialName("incorporated_partnership")
    INCORPORATED_PARTNERSHIP,

    @SerialName("unincorporated_partnership")
    UNINCORPORATED_PARTNERSHIP,

    @SerialName("private_corporation")
    PRIVATE_CORPORATION,

    @SerialName("public_corporation")
    PUBLIC_CORPORATION,
}
