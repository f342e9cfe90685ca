package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.model.profile.MyProfile

/**
 * The app's hook into the session: besides the [SessionObserver] events, it is called first to
 * maintain its own data for each [SessionPhase] and when the signed-in profile changes.
 */
interface SessionInterceptor : SessionObserver {
    suspend fun onMaintainData(phase: SessionPhase) {
    }

    suspend fun onMyProfileChanged(profile: MyProfile, old: MyProfile) {
    }
}
