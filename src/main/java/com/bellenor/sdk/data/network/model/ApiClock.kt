/*
 * Carries a time value as an unparsed string for kotlinx serialization.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiClock(
    val time: String
)
