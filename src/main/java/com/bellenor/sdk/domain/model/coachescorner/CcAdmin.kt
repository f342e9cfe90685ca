/*
 * Admin record that kotlinx.serialization can encode and Android can parcel; imageUrl may be
 * absent.
 */
package com.bellenor.sdk.domain.model.coachescorner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CcAdmin(
    val id: String,
    val name: String,
    val imageUrl: String? = null
) : Parcelable
