/*
 * Routes token requests by push type: FCM goes to the FCM retriever, and any other type gets an
 * immediate callback with a null token.
 */
package com.bellenor.platform;

public class OemPushTokenRetriever {

    private final FcmPushTokenRetriever fcmPushTokenRetriever = new FcmPushTokenRetriever();

    public void retrievePushToken(Push.Type type, PushTokenRetriever.RetrieveCallback callback) {
        if (type == Push.Type.FCM) {
            fcmPushTokenRetriever.retrievePushToken(callback);
        } else {
            callback.onTokenRetrieved(type, null);
        }
    }
}
