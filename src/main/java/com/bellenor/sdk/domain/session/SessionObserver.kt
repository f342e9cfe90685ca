package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.model.profile.MyProfile

/**
 * Observer of session lifecycle changes.
 */
public interface SessionObserver {

    /**
     * A [SessionContext] has been created.
     */
    public suspend fun onSessionCreated(
        context: SessionContext,
        setupMethod: SessionSetupMethod,
        myProfile: MyProfile,
    ) {
    }

    /**
     * A [SessionContext] has been opened, e.g. when a previous session is restored in [SessionManager.start].
     */
    public suspend fun onSessionOpened(context: SessionContext, myProfile: MyProfile) {
    }

    /**
     * The active [SessionContext] has been reset.
     */
    public suspend fun onSessionReset(context: SessionContext) {
    }

    /**
     * The last [SessionContext] has been closed.
     */
    public suspend fun onSessionClosed(context: SessionContext) {
    }

    /**
     * The current [SessionContext] has been destroyed.
     */
    public suspend fun onSessionDestroyed(context: SessionContext) {
    }
}
