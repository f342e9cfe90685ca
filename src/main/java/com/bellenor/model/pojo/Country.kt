/*
 * Holds a country's name, alpha code and calling code, so it can be serialized or passed as a
 * Parcelable.
 */
package com.bellenor.model.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Country(
    val name: String,
    val alphaCode: String,
    val callingCode: String
) : Parcelable
