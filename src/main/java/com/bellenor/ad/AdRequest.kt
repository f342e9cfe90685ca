/*
 * Holds one ad request: the ad unit, a context built from group activity and group type, a
 * cache-skip flag and optional dynamic targeting. Callers set values through the fluent Builder,
 * whose setters each return the same builder and may run in any order. They then call build, which
 * fails if no unit was set.
 */
package com.bellenor.ad

import com.bellenor.sdk.domain.model.group.GroupType

data class AdRequest internal constructor(
    val unit: AdUnit,
    val context: AdContext = AdContext(),
    val skipCache: Boolean,
    val dynamicTargeting: DynamicTargeting? = null
) {

    // cached targeting values for this request
    internal var targetingCache = arrayOf<Any>()

    class Builder {
        private var unit: AdUnit? = null
        private var groupActivity: String? = null
        private var groupType: GroupType? = null
        private var skipCache: Boolean = false
        private var dynamicTargeting: DynamicTargeting? = null

        fun unit(unit: AdUnit): Builder {
            this.unit = unit
            return this
        }

        fun groupActivity(groupActivity: String?): Builder {
            this.groupActivity = groupActivity
            return this
        }

        fun groupType(groupType: GroupType?): Builder {
            this.groupType = groupType
            return this
        }

        fun skipCache(skipCache: Boolean): Builder {
            this.skipCache = skipCache
            return this
        }

        fun dynamicTargeting(dynamicTargeting: DynamicTargeting?): Builder {
            this.dynamicTargeting = dynamicTargeting
            return this
        }

        fun build(): AdRequest {
            // require throws IllegalArgumentException when unit was never set, so the non-null
            // assertion below cannot fail.
            require(unit != null) { "zone is not specified" }
            // A null group activity becomes an empty string, while a null group type stays null in
            // the context.
            val context = AdContext(groupActivity ?: "", groupType)
            return AdRequest(unit!!, context, skipCache, dynamicTargeting)
        }
    }
}
