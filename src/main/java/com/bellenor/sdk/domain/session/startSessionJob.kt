/*
 * Marks the manager started, sets logged-in or logged-out state from whether a receiver context
 * exists, registers the HTTP listener and notifies start; with a context it also signals
 * resumption and session opened.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.data.network.HttpSentinel

private suspend fun SessionContext?.startSessionJob() {
    SessionManager._lifecycleState.value = SessionManager.LifecycleState.STARTED
    if (this != null) {
        SessionManager._sessionState.value = SessionState.LOGGED_IN
    } else {
        SessionManager._sessionState.value = SessionState.LOGGED_OUT
    }
    HttpSentinel.addListener(SessionManager.httpSentinelListener)
    SessionManager.notifyStarted()
    if (this == null) {
        // Waiters on the deferred resume here when no session exists.
        SessionManager.startDeferred.complete(Unit)
        return
    }
    SessionManager.notifyDataMaintainer(SessionPhase.RESUMPTION)
    SessionManager.notifySessionOpened(sessionContext = this, profile = SessionManager.myProfile)
    SessionManager.startDeferred.complete(Unit)
}
