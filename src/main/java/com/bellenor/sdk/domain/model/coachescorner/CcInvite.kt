/*
 * Invite record that kotlinx.serialization can encode and that can be passed inside an Android
 * Parcel.
 */
package com.bellenor.sdk.domain.model.coachescorner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CcInvite(
    val id: String,
    val status: CcStatus,
    val sender: CcAdmin,
    val reviewer: CcAdmin?  = null
) : Parcelable
