/*
 * Turns the Firebase token Task into a suspending call. The coroutine waits until the completion
 * listener resumes it with the token, or with null when the task failed.
 */
package com.bellenor.platform

import com.google.firebase.messaging.FirebaseMessaging
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.push.PushTokenRetriever
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FcmPushTokenRetriever : PushTokenRetriever {
    override suspend fun retrievePushToken(type: PushType): PushToken? {
        // Other push types get null without touching Firebase.
        if (type != PushType.FCM) return null
        return suspendCancellableCoroutine { cont ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) {
                    // Any exception thrown while resuming is caught so the listener never
                    // propagates it, and the failure branch below does the same.
                    try {
                        cont.resume(PushToken(it.result))
                    } catch (e: Throwable) {
                        //ignore
                    }
                } else {
                    try {
                        cont.resume(null)
                    } catch (e: Throwable) {
                        //ignore
                    }
                }
            }
        }

    }
}
