/*
 * A fixed fee plus a percentage fee, parcelable between Android components and serializable with
 * kotlinx.serialization.
 */
package com.bellenor.sdk.domain.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FeeStructure(
    val fixed: Long,
    val percentage: Double
) : Parcelable
