/*
 * Returns a copy of the group counts with every entry for one contact point address dropped.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts

internal class RemoveContactPointLambda(private val address: String) {
  suspend operator fun invoke(current: ProfileGroupCounts): ProfileGroupCounts =
    current.copy(
      contactPointGroupCounts =
        current.contactPointGroupCounts.filter {
          // Exact string equality is used, so an address that differs only in letter case stays in
          // the list.
          it.contactPoint != address
        },
    )
}
