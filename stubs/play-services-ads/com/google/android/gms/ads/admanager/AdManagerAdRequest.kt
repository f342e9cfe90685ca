// Stand-in for the Google Mobile Ads API (play-services-ads-api): an Ad Manager request that holds its custom
// targeting and publisher-provided id.
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor(
    val customTargeting: Map<String, Any>,
    val publisherProvidedId: String?
) {
    class Builder {
        private val targeting = LinkedHashMap<String, Any>()
        private var publisherProvidedId: String? = null

        fun addCustomTargeting(key: String, value: String) = apply { targeting[key] = value }
        fun addCustomTargeting(key: String, values: List<String>) = apply { targeting[key] = values }
        fun setPublisherProvidedId(id: String?) = apply { publisherProvidedId = id }
        fun build() = AdManagerAdRequest(LinkedHashMap(targeting), publisherProvidedId)
    }
}
