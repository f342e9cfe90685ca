package com.bellenor.ad

/**
 * Requests ads for a given ad request.
 */
interface AdRetriever {
    /**
     * Results are not returned; they arrive later through a receiver, or not at all.
     */
    fun retrieve(request: AdRequest)
}
