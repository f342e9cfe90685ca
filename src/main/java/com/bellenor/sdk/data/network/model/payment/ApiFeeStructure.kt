/*
 * Serializable fee structure with a fixed Long part and a percentage Double, both zero when
 * absent.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class ApiFeeStructure(
    val fixed: Long = 0L,
    val percentage: Double = 0.0,
)
