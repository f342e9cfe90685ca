/*
 * Immutable subgroup data; @Parcelize generates the Parcelable code so it can travel in Bundles.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Subgroup(
    val id: String,
    val groupId: String,
    val name: String,
    val imageUrl: String?,
    val color: Int,
    val isJoined: Boolean,
) : Parcelable
