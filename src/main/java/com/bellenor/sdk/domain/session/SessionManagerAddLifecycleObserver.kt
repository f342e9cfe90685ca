package com.bellenor.sdk.domain.session

import kotlinx.coroutines.CoroutineScope

/**
 * Sends an immediate startup notification if the manager is already started.
 */
internal suspend fun CoroutineScope.notifyIfStarted(observer: SessionManager.LifecycleObserver) {
    // Only STARTED triggers a call; any other state sends nothing.
    if (SessionManager._lifecycleState.value == SessionManager.LifecycleState.STARTED) {
        observer.onStarted()
    }
}
