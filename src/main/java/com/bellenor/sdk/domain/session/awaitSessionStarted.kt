/*
 * Suspends until the session manager's start deferred has completed.
 */
package com.bellenor.sdk.domain.session

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.awaitStarted() {
    SessionManager.startDeferred.await()
}
