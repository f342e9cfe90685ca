/*
 * The contact channel, read and written by kotlinx serialization as lowercase "email" or "phone".
 */
package com.bellenor.sdk.domain.model.group

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PrimaryContactType {
    @SerialName("email")
    EMAIL,

    @SerialName("phone")
    PHONE,
}
