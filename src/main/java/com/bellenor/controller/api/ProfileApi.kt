package com.bellenor.controller.api

import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.domain.sync.SyncManager

public class ProfileApi(controller: SessionController, defaultErrorListener: DefaultErrorListener?) : CoreApi(controller, defaultErrorListener) {

    /**
     * This only requests the named sync and returns no profile data.
     */
    fun pullDirtyProfiles() {
        SyncManager.trigger("SyncDirtyProfiles")
    }
}
