/*
 * Turns an ad request into one fetch for a batch of zones and passes the per-zone result to the
 * AdReceiver. Targeting is configured first, then parameters are built and the AdFetcher called.
 * Duplicate batches are skipped while one is in flight.
 */
package com.bellenor.ad

import com.bellenor.app.AppConfig
import com.bellenor.utils.ThreadUtils

class AdRetrieverImpl(
    private val targeter: AdTargeter,
    private val fetcher: AdFetcher,
    private val receiver: AdReceiver
) : AdRetriever {
    private data class BatchedRequest(val zoneIds: Set<String>, val context: AdContext)

    private val generalZones = hashSetOf(
        AdZone.SPLASH_SCREEN, AdZone.SPONSORED_EVENTS,
        AdZone.SPONSORED_MESSAGES, AdZone.SPONSORED_NOTIFICATIONS
    )
    private val contextualZones = hashSetOf(
        AdZone.ON_EVENT, AdZone.NO_COMMENTS_YET, AdZone.RESPONDING_TO_EVENT,
    )

    private val generalZoneIds = generalZones.map { it.id }.toSet()
    private val contextualZoneIds = contextualZones.map { it.id }.toSet()

    /**
     * An entry is added before fetching and removed in either callback, so a failed batch can be
     * retried.
     */
    private val retrievingRequests = HashSet<BatchedRequest>()

    /**
     * The fourth argument is 1 for skip-cache requests and 2 otherwise; a null group type becomes
     * an empty name.
     */
    private fun buildParams(
        adZones: Set<String>,
        accountId: String,
        targeting: AdTargeting,
        request: AdRequest
    ) = AdParams.create(
        adZones,
        accountId,
        targeting,
        if (request.skipCache) 1 else 2,
        request.context.groupActivity,
        request.context.groupType?.getAdName() ?: "",
        request.dynamicTargeting
    )

    private fun getAccountId(): String {
        return if (AppConfig.PRODUCTION) "PRODUCTION_AD_ACCOUNT_ID" else "TEST_AD_ACCOUNT_ID"
    }

    override fun retrieve(request: AdRequest) {
        ThreadUtils.assertMainThread()

        // Skip-cache requests fetch only their own zone; other zones pull in their whole group, so
        // SPONSORED_EVENTS fetches all four general zones; other zones fetch nothing.
        val adZoneIds = when {
            request.skipCache -> setOf(request.zone.id)
            generalZones.contains(request.zone) -> generalZoneIds
            contextualZones.contains(request.zone) -> contextualZoneIds
            else -> return
        }

        val batchedRequest = BatchedRequest(adZoneIds, request.context)
        // Equality covers zone ids and context, so a SPLASH_SCREEN request made while a
        // SPONSORED_EVENTS batch for the same context is in flight is dropped.
        if (retrievingRequests.contains(batchedRequest)) {
            return
        }

        retrievingRequests.add(batchedRequest)
        targeter.configure { targeting ->
            val params = buildParams(adZoneIds, getAccountId(), targeting, request)
            fetcher.fetch(params, object : AdFetcher.Callback {
                override fun onFailure(e: Throwable) {
                    ThreadUtils.assertMainThread()

                    retrievingRequests.remove(batchedRequest)
                    AdCoreLogger.loge(e)
                }

                override fun onResponse(placements: Map<AdZone, List<AdPlacement>>) {
                    ThreadUtils.assertMainThread()

                    retrievingRequests.remove(batchedRequest)
                    receiver.onReceive(request, placements)
                }
            })
        }
    }
}
