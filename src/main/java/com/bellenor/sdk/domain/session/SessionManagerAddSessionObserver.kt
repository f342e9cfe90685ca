package com.bellenor.sdk.domain.session

import kotlinx.coroutines.CoroutineScope

/**
 * Sends an immediate session-open notification if a session with a context is
 * already active.
 */
internal suspend fun CoroutineScope.notifySessionOpened(observer: SessionObserver) {
    if (SessionManager._sessionState.value == SessionState.LOGGED_IN) {
        val sessionContext = SessionManager.sessionContext
        // Being logged in is not enough: without a session context the observer gets no call.
        if (sessionContext != null) {
            observer.onSessionOpened(sessionContext, SessionManager.myProfile)
        }
    }
}
