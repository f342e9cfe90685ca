package com.bellenor.app

import com.bellenor.sdk.domain.model.group.OrganizationType

/**
 * A null type yields null rather than a string.
 */
private fun OrganizationType?.toSpaceTypeString(): String? {
  return when (this) {
    null -> null
    OrganizationType.GROUP -> "group"

    // CLUB is reported as "club_community", not "club".
    OrganizationType.CLUB -> "club_community"
  }
}
