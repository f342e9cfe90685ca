/*
 * Copies a feature toggle context with the profile's id and country code, and clears group ids
 * when that id is empty.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.featuretoggle.FeatureToggleContext
import com.bellenor.sdk.domain.model.profile.MyProfile

private suspend fun updateFeatureToggleContext(
    context: FeatureToggleContext,
    profile: MyProfile,
): FeatureToggleContext =
    context.copy(
        profile.id,
        profile.iso3CountryCode,
        if (profile.id.isEmpty()) emptySet() else context.groupIds,
    )
