/*
 * Maps a respondent to the navigation route for its profile screen.
 */
package com.bellenor.view.actions

import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.bellenor.BellenorMemberRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent

internal fun BellenorRespondent.toRoute(groupId: String?, isGroupEmbedded: Boolean): BellenorRoute? {
  // When embedded in a group, every respondent gets a ViewIProfile route built from its own
  // fields, with groupId null whatever argument was given.
  if (isGroupEmbedded) {
    return BellenorRoute.ViewIProfile(
      profileId = profileId,
      groupId = null,
      displayName = displayName,
      photoUri = avatar?.url,
      phoneNumber = phoneNumber,
      email = email,
      contactMethod = contactMethod,
    )
  }
  // Otherwise members are routed by their recipientId as membership id. Profile respondents get
  // ViewIProfile carrying the given groupId.
  return when (this) {
    is BellenorMemberRespondent -> BellenorRoute.ViewMembershipProfile(membershipId = recipientId)
    is BellenorProfileRespondent ->
      BellenorRoute.ViewIProfile(
        profileId = profileId,
        groupId = groupId,
        displayName = displayName,
        photoUri = avatar?.url,
        phoneNumber = phoneNumber,
        email = email,
        contactMethod = contactMethod,
      )
  }
}
