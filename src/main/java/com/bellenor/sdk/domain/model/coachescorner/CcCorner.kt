/*
 * Holds a corner's identity, flags and groups as data that can be both serialized and parcelled,
 * mapping the JSON keys cornerCreated and joined onto isCreated and isJoined; both derived lists
 * read only myGroups.
 */
package com.bellenor.sdk.domain.model.coachescorner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a coach's corner.
 */
@Serializable
@Parcelize
public data class CcCorner(
  public val id: String,
  public val name: String,
  @SerialName("cornerCreated") public val isCreated: Boolean,
  @SerialName("joined") public val isJoined: Boolean,
  public val imageUrl: String? = null,
  public val myGroups: List<CcGroup> = emptyList(),
  public val otherGroups: List<CcGroup> = emptyList(),
) : Parcelable {

    /**
     * Keeps groups that are invited but not yet joined; recomputed on each access.
     */
    public val invitedGroups: List<CcGroup>
        get() = myGroups.filterNot { it.isJoined || !it.isInvited }

    /**
     * Returns the matching groups rather than a Boolean, empty when none match.
     */
    public fun hasPendingApplicationGroups(): List<CcGroup> {
        return myGroups.filter { it.hasPendingApplication() }
    }
}
