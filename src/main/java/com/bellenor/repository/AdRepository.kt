/*
 * Declares a suspending contract for loading custom and native ads, for querying ad-free and
 * splash-frequency state, and for recording launch, user, group-activity and splash-display
 * events. Every member suspends, so callers need a coroutine.
 */
package com.bellenor.repository

import com.bellenor.ad.AdRequest
import com.bellenor.ad.AdvanceAd
import com.bellenor.ad.CustomAd

interface AdRepository {

    suspend fun loadCustomAd(request: AdRequest): CustomAd?

    suspend fun loadNativeAd(request: AdRequest): AdvanceAd?

    suspend fun isInAdFreePeriod(): Boolean

    suspend fun recordFirstLaunchTime()

    suspend fun recordNewUserCreated(profileId: String)

    suspend fun recordUserLoggedIn(profileId: String)

    suspend fun recordLastAccessedGroupActivity(groupActivity: String?)

    suspend fun recordSplashAdDisplayed()

    suspend fun checkSplashAdFrequency(): Boolean
}
