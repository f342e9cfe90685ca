/*
 * Mirrors profile store changes into SessionManager's profile flow, then notifies with the new and
 * old profiles.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.model.DataObserver
import com.bellenor.sdk.domain.model.profile.MyProfile

internal val MyProfileStoreObserver = object : DataObserver<MyProfile> {
    override suspend fun onDataChanged(model: MyProfile) {
        // Read before overwriting, so the notification still gets the previous profile.
        val oldProfile = SessionManager._myProfileFlow.value
        SessionManager._myProfileFlow.value = model

        SessionManager.notifyMyProfileChanged(model, oldProfile)
    }
}
