/*
 * Resets stored session data for tests and runs SessionManager through a blocking start and stop.
 * start empties the profile and auth stores, optionally starts SyncManager, then waits for the
 * session start if one is returned. stop waits for shutdown, then removes all lifecycle and
 * session observers.
 */
package com.bellenor.sdk.util.test

import androidx.annotation.VisibleForTesting
import com.bellenor.sdk.data.datastore.CoreAuthInfoStore
import com.bellenor.sdk.data.datastore.MyProfileStore
import com.bellenor.sdk.domain.model.auth.CoreAuthInfo
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.sync.SyncManager
import kotlinx.coroutines.runBlocking

@VisibleForTesting
class SessionTestRuleHelper {
  fun start(syncFlow: Boolean) {
    runBlocking {
      // The stores are emptied first, so the session starts with no profile and no auth info.
      MyProfileStore.updateData { MyProfile.EMPTY }
      CoreAuthInfoStore.updateData { CoreAuthInfo.EMPTY }
      if (syncFlow) {
        SyncManager.start(null)
      }
      SessionManager.start()?.await()
    }
  }

  fun stop() {
    runBlocking { SessionManager.stop()?.await() }
    SessionManager.clearLifecycleObservers()
    SessionManager.clearSessionObservers()
  }
}
