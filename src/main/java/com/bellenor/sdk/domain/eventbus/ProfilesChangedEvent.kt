/*
 * Announces on the system event bus, under the profile category, which profile IDs changed, and
 * lets listeners test whether any of theirs are among them.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** One Or More Profiles' Relevant Data Have Changed */
@Suppress("MemberVisibilityCanPrivate")
class ProfilesChangedEvent(val profileIds: Set<String>) : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Profile) {
  constructor(profileIds: List<String>) : this(profileIds.toSet())
  constructor(profileId: String) : this(setOf(profileId))

  /**
   * An empty argument returns false; otherwise this returns true once any given ID is in the
   * event's set.
   */
  fun containsAny(profileIds: Collection<String>): Boolean = profileIds.isNotEmpty() && profileIds.any { this.profileIds.contains(it) }
}
