package com.bellenor.sdk.ui.cache

import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.usecase.group.QueryGroupProfileUseCase

/**
 * Caches profiles within a group.
 */
public class GroupProfileCache(public val groupId: String) : DataCache<String, ProfileContext>(
  name = "GroupProfilesCache",
  loadValue = { profileId -> QueryGroupProfileUseCase(groupId, profileId).invoke() },
)
