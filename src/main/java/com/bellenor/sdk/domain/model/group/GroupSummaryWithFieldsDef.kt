/*
 * Bundles a MainGroupSummary with an optional GroupMemberFieldsDef, null by default, as one
 * Parcelable value.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupSummaryWithFieldsDef(
    val summary: MainGroupSummary,
    val fieldsDef: GroupMemberFieldsDef? = null
) : Parcelable
