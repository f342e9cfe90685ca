/*
 * Keeps a pool of ad placements for each single-zone request and a lifecycle-bound set of
 * subscribers for each, and matches the two on the main thread. subscribe serves from the pool
 * when it can; otherwise it registers the subscriber and asks the AdRetriever for ads. The
 * retriever's results come back through onReceive, which refills the pool zone by zone and drains
 * it into waiting subscribers. The AdStrategy preload flag decides whether further fetches follow
 * an empty pool or waiting subscribers.
 */
package com.bellenor.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bellenor.utils.SafeIterableMap
import com.bellenor.utils.ThreadUtils
import java.util.LinkedList

class AdPublisherImpl(
    private val retriever: AdRetriever,
    private val strategy: AdStrategy
) : AdPublisher, AdReceiver {
    companion object {
        /**
         * 3,000,000 ms is 50 minutes, measured from the placement's own timestamp.
         */
        private const val EXPIRE_MILLIS = 3000000L

        private fun isExpired(placement: AdPlacement): Boolean {
            return System.currentTimeMillis() - placement.timestamp > EXPIRE_MILLIS
        }

        /**
         * Also detaches the observer from the owner's lifecycle, so a served or removed subscriber
         * gets no more lifecycle callbacks; an absent subscriber is ignored.
         */
        private fun removeSubscriber(
            subscribers: SafeIterableMap<AdSubscriber, LifecycleBoundObserver>,
            subscriber: AdSubscriber
        ) {
            subscribers.remove(subscriber)?.run {
                owner.lifecycle?.removeObserver(this)
            }
        }
    }

    private inner class LifecycleBoundObserver(
        val request: AdRequest,
        val owner: LifecycleOwner,
        val subscriber: AdSubscriber
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                removeSubscriber(request, subscriber)
            }
        }
    }

    /**
     * Both maps are keyed by the request copied to one zone, so each zone of a context has its own
     * queue and its own subscribers.
     */
    private val pool = HashMap<AdRequest, LinkedList<AdPlacement>>()
    private val subscribersMap = HashMap<AdRequest, SafeIterableMap<AdSubscriber, LifecycleBoundObserver>>()

    /**
     * Each subscriber gets one placement, in iteration order, and is removed before onReady so it
     * cannot be served twice; when a zone's pool runs dry, the rest keep waiting and the next zone
     * is tried.
     */
    private fun consumePool(request: AdRequest, zones: Set<AdZone>) {
        zones.forEach {
            val zoned = request.copy(zone = it)
            val subscribers = subscribers(zoned)
            for ((subscriber) in subscribers) {
                val placement = takeFromPool(zoned) ?: return@forEach
                removeSubscriber(subscribers, subscriber)
                subscriber.onReady(placement)
            }
        }
    }

    private fun hasAnyEmptyPool(context: AdContext, zones: Set<AdZone>): Boolean {
        return zones.any { isPoolEmpty(AdRequest(it, context, false)) }
    }

    private fun hasAnySubscriber(context: AdContext, zones: Set<AdZone>): Boolean {
        return zones.any {
            val request = AdRequest(it, context, false)
            (subscribersMap[request]?.size ?: 0) > 0
        }
    }

    private fun initLifecycleObserver(request: AdRequest, owner: LifecycleOwner, subscriber: AdSubscriber) {
        val observer = LifecycleBoundObserver(request, owner, subscriber)
        val existing = subscribers(request).putIfAbsent(subscriber, observer)
        // The same subscriber with the same owner is a no-op; with a different owner this throws
        // IllegalArgumentException.
        require(existing == null || existing.owner == owner) { "Cannot add the same observer with different lifecycles" }

        if (existing == null) {
            owner.lifecycle.addObserver(observer)
        }
    }

    private fun isPoolEmpty(request: AdRequest) = poolSizeOf(request) < 1

    private fun poolSizeOf(request: AdRequest) = pool[request]?.size ?: 0

    /**
     * A zone's new list replaces what was pooled for it, rather than being appended.
     */
    private fun putIntoPool(request: AdRequest, placements: Map<AdZone, List<AdPlacement>>) {
        placements.forEach {
            val zoned = request.copy(zone = it.key)
            pool[zoned] = LinkedList(it.value)
        }
    }

    private fun removeSubscriber(request: AdRequest, subscriber: AdSubscriber) {
        removeSubscriber(subscribers(request), subscriber)
    }

    private fun subscribers(request: AdRequest): SafeIterableMap<AdSubscriber, LifecycleBoundObserver> {
        return subscribersMap.getOrPut(request, ::SafeIterableMap)
    }

    /**
     * Expired placements at the head are dropped and logged until a fresh one appears; null means
     * no queue or an exhausted one.
     */
    private fun takeFromPool(request: AdRequest): AdPlacement? {
        val existing = pool[request] ?: return null
        while (true) {
            val placement = existing.pollFirst() ?: return null
            if (isExpired(placement)) {
                AdCoreLogger.logi { "placement expired: ${placement.id}" }
            } else {
                return placement
            }
        }
    }

    override fun clearCache() {
        ThreadUtils.assertMainThread()
        pool.clear()
    }

    override fun onReceive(request: AdRequest, map: Map<AdZone, List<AdPlacement>>) {
        ThreadUtils.assertMainThread()
        // Skip-cache results bypass the pool: every subscriber of this exact request is removed
        // and, if its zone came back non-empty, given that zone's first placement.
        if (request.skipCache) {
            val subscribers = subscribers(request)
            for ((subscriber) in subscribers) {
                removeSubscriber(subscribers, subscriber)
                map[request.zone]?.firstOrNull()?.also {
                    subscriber.onReady(it)
                }
            }
        } else {
            putIntoPool(request, map)
            consumePool(request, map.keys)

            // Preload mode refetches while any returned zone's pool is empty; otherwise only while
            // some returned zone still has a subscriber.
            val fetchMore =
                (strategy.isPreloadMode && hasAnyEmptyPool(request.context, map.keys)) ||
                    (!strategy.isPreloadMode && hasAnySubscriber(request.context, map.keys))
            if (fetchMore) {
                retriever.retrieve(request)
            }
        }
    }

    override fun prepare(request: AdRequest) {
        ThreadUtils.assertMainThread()
        if (isPoolEmpty(request)) {
            retriever.retrieve(request)
        }
    }

    override fun unsubscribe(request: AdRequest, subscriber: AdSubscriber) {
        ThreadUtils.assertMainThread()
        removeSubscriber(request, subscriber)
    }

    override fun subscribe(
        callback: AdPublisher.SubscribeCallback?,
        request: AdRequest,
        owner: LifecycleOwner,
        subscriber: AdSubscriber
    ) {
        ThreadUtils.assertMainThread()
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            callback?.onRejected()
            return
        } else {
            callback?.onAccepted()
        }

        if (request.skipCache) {
            initLifecycleObserver(request, owner, subscriber)
            retriever.retrieve(request)
        } else {
            // always check the pool first
            val placement = takeFromPool(request)
            // A pooled ad is delivered at once without registering the subscriber, so it receives
            // no second ad.
            if (placement != null) {
                subscriber.onReady(placement)
            } else {
                initLifecycleObserver(request, owner, subscriber)
            }

            // must do this AFTER observer added
            val fetchMore = (strategy.isPreloadMode && isPoolEmpty(request))
                || (!strategy.isPreloadMode && placement == null)
            // In preload mode this tops up a pool this call may have just emptied; otherwise it
            // fetches only for a subscriber left waiting.
            if (fetchMore) {
                retriever.retrieve(request)
            }
        }
    }
}
