/*
 * Holds a parcelable result saying whether the profile has groups, plus contact-point lists that
 * may be null.
 */
package com.bellenor.controller.results

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckHasGroupsResult(
    val profileHasGroups: Boolean,
    val contactPointsWithGroups: MutableList<String>?,
    val contactPointsWithGroupCounts: MutableList<ContactPointWithGroupCount>?
) : Parcelable
