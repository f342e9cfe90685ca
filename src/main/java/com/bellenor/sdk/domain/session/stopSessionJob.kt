/*
 * Stops the manager for a delegate: clears session state, unregisters the HTTP listener, reports
 * the old context closed and announces stop.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.data.network.HttpSentinel

private suspend fun SessionManager.Delegate.stopSessionJob(
    oldSessionContext: SessionContext?,
) {
    // Only the delegate that is still registered performs the cleanup.
    if (!SessionManager.delegateRef.compareAndSet(this, null)) {
        return
    }

    SessionManager._sessionState.value = null
    HttpSentinel.removeListener(SessionManager.httpSentinelListener)
    oldSessionContext?.let { SessionManager.notifySessionClosed(it) }
    // The lifecycle becomes STOPPED only after close notifications, just before stop listeners
    // run.
    SessionManager._lifecycleState.value = SessionManager.LifecycleState.STOPPED
    SessionManager.notifyStopped()
}
