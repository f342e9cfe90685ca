/*
 * Holds a chat's current and former member profiles and checks membership by profile id.
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import com.bellenor.sdk.domain.model.profile.Profile
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatParticipants(
    val currentProfiles: List<Profile>,
    val formerProfiles: List<Profile>,
) : Parcelable {

  /**
   * Returns the non-empty list as it is when the other list is empty, otherwise a new list with
   * current profiles first.
   */
  val allProfiles: List<Profile>
    get() =
        when {
          currentProfiles.isEmpty() -> formerProfiles
          formerProfiles.isEmpty() -> currentProfiles
          else -> currentProfiles + formerProfiles
        }

  /**
   * Adds the sizes of both lists, so a profile that appears in both is counted twice.
   */
  val size: Int
    get() = currentProfiles.size + formerProfiles.size

  fun isCurrentParticipant(profileId: String): Boolean =
      currentProfiles.find { it.id == profileId } != null

  fun isFormerParticipant(profileId: String): Boolean =
      formerProfiles.find { it.id == profileId } != null

  fun isParticipant(profileId: String): Boolean =
      isCurrentParticipant(profileId) || isFormerParticipant(profileId)
}
