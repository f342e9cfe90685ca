/*
 * Builds one targeting string from an AdTargeting plus the group activity and type fixed at
 * construction, and adds it to the shared HttpUrl.Builder as the cust_params query parameter.
 * configure must run before the builder is built. Each call adds another cust_params entry rather
 * than replacing one.
 */
package com.bellenor.ad

import okhttp3.HttpUrl

class VastAdTargeter(private val builder: HttpUrl.Builder, private val groupActivity: String, private val groupType: String) : BaseAdTargeter() {
    override suspend fun configure(targeting: AdTargeting) {
        val vastTargeting = buildTargetingForVast(targeting, groupActivity, groupType)
        builder.addQueryParameter("cust_params", vastTargeting)
    }

    private fun buildTargetingForVast(targeting: AdTargeting, groupActivity: String, groupType: String): String {

        // mutableMapOf keeps insertion order, so keys come out in the order they are put here. The
        // first five keys are always present.
        val params: MutableMap<String, Any> = mutableMapOf(
            "platform" to "Android",
            "appVersion" to "4.58.0",
            "appBuildNumber" to 2791,
            "targetingAllowed" to if (targeting.targetingAllowed) 1 else 0,
            "sensitiveAd" to if (targeting.age >= 18) "yes" else "no",
        )
        // Remaining attributes are allowed to be used in targeting only if
        // user has agreed to personalized ads.
        val userTargetingAllowed = targeting.age >= 18 && targeting.targetingAllowed
        if (targeting.age > 0)
            params["ageNotForTargeting"] = targeting.age
        if (targeting.trackingId.isNotEmpty())
            params["trackingId"] = targeting.trackingId
        if (targeting.region.isNotEmpty())
            params["region"] = targeting.region
        // A non-empty constructor groupActivity fills both keys. Otherwise only
        // groupActivityReport falls back to lastAccessedGroupActivity, and groupActivityContext
        // stays absent.
        if (groupActivity.isNotEmpty()) {
            params["groupActivityContext"] = groupActivity
            params["groupActivityReport"] = groupActivity
        }
        else {
            if (targeting.lastAccessedGroupActivity.isNotEmpty())
                params["groupActivityReport"] = targeting.lastAccessedGroupActivity
        }
        if (groupType.isNotEmpty())
            params["groupAgeGroupContext"] = groupType
        if (!targeting.ageBucket.isNullOrEmpty())
            params["ageBucket"] = targeting.ageBucket

        if (userTargetingAllowed) {
            params["age"] = targeting.age
            params["tosVersion"] = targeting.tosVersion
            // Demographic & geographic targeting.
            if (targeting.gender.isNotEmpty())
                params["gender"] = targeting.gender
            if (targeting.locale.isNotEmpty())
                params["locale"] = targeting.locale
            if (targeting.countryCode.isNotEmpty())
                params["countryCode"] = targeting.countryCode
            // Activity groups targeting.
            if (targeting.roles.isNotEmpty())
                // Lists are comma-joined, so roles ["a","b"] becomes roles=a,b.
                params["roles"] = targeting.roles.joinToString(separator = ",")
            if (targeting.groupActivities.isNotEmpty())
                params["groupActivities"] = targeting.groupActivities.joinToString(separator = ",")
            if (targeting.groupAgeGroups.isNotEmpty())
                params["groupAgeGroups"] = targeting.groupAgeGroups.joinToString(separator = ",")
        }
        // Pairs are joined with &, for example platform=Android&targetingAllowed=1.
        val targetingString = params.entries.map { (key, value) -> "$key=$value" }.joinToString(separator = "&")
        gamLogger.logw("vast targeting: $targetingString")
        return targetingString
    }
}
