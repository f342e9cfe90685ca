/*
 * Writes a profile into MyProfileStore synchronously with runBlocking. It then copies the same
 * profile into SessionManager.myProfile unless the session lifecycle is STARTED. One overload
 * edits only the basic fields of the stored profile; the other replaces the whole profile.
 */
package com.bellenor.sdk.util.test

import androidx.annotation.VisibleForTesting
import com.bellenor.sdk.data.datastore.MyProfileStore
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.session.SessionManager
import kotlinx.coroutines.runBlocking

@VisibleForTesting
object SelfProfileTestStore {

  @JvmStatic
  fun update(
      id: String,
      firstName: String?,
      lastName: String?,
      phoneNumber: String?,
      email: String?,
      imageUrl: String?
  ) {
    // The value that updateData returns is the one copied into SessionManager below.
    val myProfile = runBlocking {
      MyProfileStore.updateData { myProfile ->
        myProfile.copy(
            basic =
                myProfile.basic.copy(
                    id = id,
                    firstName = firstName,
                    lastName = lastName,
                    imageUrl = imageUrl,
                    phoneNumber = phoneNumber,
                    email = email))
      }
    }

    // When the lifecycle is STARTED, only the store changes and SessionManager.myProfile keeps its
    // current value.
    if (SessionManager.lifecycleState.value != SessionManager.LifecycleState.STARTED) {
      SessionManager.myProfile = myProfile
    }
  }

  fun update(myProfile: MyProfile) {
    runBlocking { MyProfileStore.updateData { myProfile } }

    if (SessionManager.lifecycleState.value != SessionManager.LifecycleState.STARTED) {
      SessionManager.myProfile = myProfile
    }
  }
}
