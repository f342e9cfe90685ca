package com.bellenor.ad

import androidx.lifecycle.LifecycleOwner

/**
 * Publisher is the component of the ad stack that retrieves ads and publishes them to ad requests from ad consumers
 */
interface AdPublisher {
    /**
     * This is called by a caller to get an ad.
     *
     * @param request    Contains targeting informed by the caller
     * @param owner      Caller's lifecycle owner
     * @param subscriber A ready callback which will be invoked once an ad is available.
     */
    fun subscribe(request: AdRequest, owner: LifecycleOwner, subscriber: AdSubscriber) {
        // Passes no callback, so the caller is not told whether the subscription was accepted.
        subscribe(null, request, owner, subscriber)
    }

    fun subscribe(
        callback: SubscribeCallback?,
        request: AdRequest,
        owner: LifecycleOwner,
        subscriber: AdSubscriber
    )

    /**
     * This is called by a caller when it is no longer interested in e.g ready ads.
     */
    fun unsubscribe(request: AdRequest, subscriber: AdSubscriber)

    /**
     * Ensures that there is an ad ready to serve when the caller asks for it.
     */
    fun prepare(request: AdRequest)

    /**
     * Resets the cache of an ad publisher.
     */
    fun clearCache()

    /**
     * Both methods default to doing nothing, so an implementer overrides only the outcome it cares
     * about.
     */
    interface SubscribeCallback {
        fun onAccepted() {}
        fun onRejected() {}
    }
}
