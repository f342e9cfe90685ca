/*
 * Keeps three shared, lazily built caches (group names, profiles and chat eligibility) in step
 * with app events. When the object is first used, init starts two collectors on the main scope.
 * One sends session, profile and group bus events to onEvent, which passes legacy Event types on
 * to onLegacyEvent. The other clears every built cache when the app goes to the background.
 */
package com.bellenor.sdk.ui.cache

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.Event.EventType
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent
import com.bellenor.sdk.domain.eventbus.SessionDestroyedEvent
import com.bellenor.sdk.domain.model.group.GroupProfileId
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.usecase.chat.CanChatWithUseCase
import com.bellenor.sdk.domain.usecase.group.QueryGroupNameUseCase
import com.bellenor.sdk.domain.usecase.profile.QueryProfileUseCase
import com.bellenor.sdk.platform.AppStateMonitor
import com.bellenor.sdk.platform.AppStateMonitor.AppState
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Global cache for frequently accessed data.
 */
@Suppress("MemberVisibilityCanBePrivate")
public object GlobalCache {
  private val coroutineScope: CoroutineScope = MainScope()

  /**
   * Set only when the groupNames cache is built, so clear and event handlers never create an
   * unused cache just to empty it.
   */
  private var isGroupNamesInitialized = false
  @JvmStatic
  public val groupNames: DataCache<String, String> by lazy(LazyThreadSafetyMode.NONE) {
    DataCache<String, String>(
      name = "GroupNamesCache",
      loadValue = { groupId -> QueryGroupNameUseCase(groupId).invoke() },
    ).also { isGroupNamesInitialized = true }
  }

  private var isProfilesInitialized = false
  @JvmStatic
  public val profiles: DataCache<String, Profile> by lazy(LazyThreadSafetyMode.NONE) {
    DataCache<String, Profile>(
      name = "ProfilesCache",
      loadValue = { profileId -> QueryProfileUseCase(profileId).invoke() },
    ).also { isProfilesInitialized = true }
  }

  private var isChatEligibleInitialized = false
  @JvmStatic
  public val chatEligible: DataCache<GroupProfileId, Boolean> by lazy(LazyThreadSafetyMode.NONE) {
    DataCache<GroupProfileId, Boolean>(
      name = "CanChatWithCache",
      loadValue = { id -> CanChatWithUseCase(groupId = id.groupId, profileId = id.profileId).invoke() },
    ).also { isChatEligibleInitialized = true }
  }

  /**
   * Runs on first access of GlobalCache, so event observation starts then and not at app launch.
   */
  init {
    coroutineScope.launch {
      EventBus.observe(categories = arrayOf(EventCategories.Session, EventCategories.Profile, EventCategories.Group))
        .collect { onEvent(it) }
    }
    coroutineScope.launch {
      // Each emitted state is checked, and only BACKGROUND clears the caches.
      AppStateMonitor.state.collectLatest { if (it == AppState.BACKGROUND) clear() }
    }
  }

  @JvmStatic
  public fun clear() {
    if (isProfilesInitialized) profiles.clear()
    if (isGroupNamesInitialized) groupNames.clear()
    if (isChatEligibleInitialized) chatEligible.clear()
  }

  /**
   * Legacy Event instances are handled separately and return early; other events are matched by
   * class, and unknown ones are ignored.
   */
  private fun onEvent(event: EventBusEvent) {
    if (event is Event) {
      onLegacyEvent(event)
      return
    }

    when (event) {
      is ProfilesChangedEvent -> if (isProfilesInitialized) profiles.invalidate(event.profileIds)
      is SessionDestroyedEvent -> clear()
      else -> Unit
    }
  }

  private fun onLegacyEvent(event: Event) {
    when (event.type()) {
      // No key is given, so each built cache is invalidated as a whole.
      EventType.GROUPS_CHANGED -> {
        if (isChatEligibleInitialized) chatEligible.invalidate()
        if (isGroupNamesInitialized) groupNames.invalidate()
      }

      EventType.GROUP_CHANGED -> {
        // The cast relies on GROUP_CHANGED being reported only by GroupChangedEvent.
        val groupId = (event as GroupChangedEvent).groupId
        // Keys pair a group with a profile, so the predicate hits every profile entry of that
        // group.
        if (isChatEligibleInitialized) chatEligible.invalidate { it.groupId == groupId }
        if (isGroupNamesInitialized) groupNames.invalidate(groupId)
      }

      EventType.GROUP_DELETED -> {
        val groupId = (event as GroupDeletedEvent).groupId
        // A deleted group's entries are removed, not just invalidated.
        if (isChatEligibleInitialized) chatEligible.remove { it.groupId == groupId }
        if (isGroupNamesInitialized) groupNames.remove(groupId)
      }

      else -> Unit
    }
  }
}
