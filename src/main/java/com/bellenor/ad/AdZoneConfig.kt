/*
 * Zone frequency cap and its hour window; zoneId uses the Gson key id.
 */
package com.bellenor.ad

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdZoneConfig(
    @SerializedName("id")
    val zoneId: String,
    val frequencyCap: Int,
    val frequencyCapHours: Int
)
