/*
 * Builds the custom key-value targeting for a native ad request from the user's targeting profile,
 * the request's context and optional weather data. configure writes each pair onto the request
 * builder and also gathers it into a flat key, value, key, value list, which is stored on the
 * request as its targeting cache and passed to the analytics call. The two addAndCollect overloads
 * keep the builder and that list in step.
 */
package com.bellenor.ad

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.bellenor.app.BellenorAnalytics

class NativeAdTargeter(private val builder: AdManagerAdRequest.Builder, private val request: AdRequest) :
    BaseAdTargeter() {

    /**
     * The collected list alternates keys and values, e.g. ["platform", "Android", ...], so the
     * cached array always has an even length.
     */
    override suspend fun configure(targeting: AdTargeting) {
        val parameters = addTargeting(builder, request.context, targeting, request.dynamicTargeting).toTypedArray()
        request.targetingCache = parameters
        BellenorAnalytics.getInstance().requestBrandPartnershipAd(request.unit.mixpanelId, parameters.asList())
    }

    private fun addAndCollect(
        targetingBuilder: AdManagerAdRequest.Builder,
        list: MutableList<Any>,
        key: String,
        value: String
    ) {
        targetingBuilder.addCustomTargeting(key, value)
        list.add(key)
        list.add(value)
    }

    /**
     * List values go to the builder as a list but are joined with ", " in the collected copy, so
     * roles [a, b] are logged as "a, b".
     */
    private fun addAndCollect(
        targetingBuilder: AdManagerAdRequest.Builder,
        list: MutableList<Any>,
        key: String,
        value: List<String>
    ) {
        targetingBuilder.addCustomTargeting(key, value)
        list.add(key)
        list.add(value.joinToString())
    }

    private fun addTargeting(
        targetingBuilder: AdManagerAdRequest.Builder,
        adContext: AdContext?,
        targeting: AdTargeting,
        dynamicTargeting: DynamicTargeting?
    ): List<Any> {
        val parametersUsedForMixpanel = ArrayList<Any>()
        // The group age key is sent only when the request context has a group type.
        if (adContext?.groupType != null) {
            addAndCollect(
                targetingBuilder, parametersUsedForMixpanel, "groupAgeGroupContext", adContext.groupType.getAdName()
            )
        }
        // With no group activity in the context, the last accessed activity fills only the report
        // key, and only if it is non-empty; otherwise the context value fills both the context and
        // report keys.
        if (adContext?.groupActivity.isNullOrEmpty()) {
            if (targeting.lastAccessedGroupActivity.isNotEmpty()) {
                addAndCollect(
                    targetingBuilder,
                    parametersUsedForMixpanel,
                    "groupActivityReport",
                    targeting.lastAccessedGroupActivity
                )
            }
        } else {
            // The !! holds because this branch runs only when groupActivity is non-empty, which
            // needs adContext to be non-null.
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "groupActivityContext", adContext!!.groupActivity)
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "groupActivityReport", adContext.groupActivity)
        }
        if (!targeting.ageBucket.isNullOrEmpty()) {
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "ageBucket", targeting.ageBucket)
        }

        addAndCollect(targetingBuilder, parametersUsedForMixpanel, "platform", "Android")
        addAndCollect(targetingBuilder, parametersUsedForMixpanel, "appVersion", "4.58.0")
        addAndCollect(targetingBuilder, parametersUsedForMixpanel, "appBuildNumber", "2791")

        // sensitiveAd depends on age alone, e.g. age 17 gives "no" even when targeting is allowed.
        addAndCollect(
            targetingBuilder, parametersUsedForMixpanel, "sensitiveAd", if (targeting.age >= 18) "yes" else "no"
        )
        // Personal fields are sent only for adults who allow targeting, and every other case sends
        // npa=1 instead, so exactly one of the two sets appears. Age 18 with targeting allowed
        // sends age, gender, locale and the rest; age 30 with targeting off sends only npa.
        if (targeting.age >= 18 && targeting.targetingAllowed) {
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "age", targeting.age.toString())
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "gender", targeting.gender)
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "locale", targeting.locale)
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "countryCode", targeting.countryCode)
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "roles", targeting.roles.toList())
            addAndCollect(
                targetingBuilder, parametersUsedForMixpanel, "groupActivities", targeting.groupActivities.toList()
            )
            addAndCollect(
                targetingBuilder, parametersUsedForMixpanel, "groupAgeGroups", targeting.groupAgeGroups.toList()
            )
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "tosVersion", targeting.tosVersion.toString())
        } else {
            addAndCollect(targetingBuilder, parametersUsedForMixpanel, "npa", "1")
        }
        addAndCollect(
            targetingBuilder,
            parametersUsedForMixpanel,
            "targetingAllowed",
            if (targeting.targetingAllowed) "1" else "0"
        )

        // The keys from here to the weather block are sent in every case, including the raw age
        // under its own key apart from the gated age key.
        addAndCollect(targetingBuilder, parametersUsedForMixpanel, "ageNotForTargeting", targeting.age.toString())
        addAndCollect(targetingBuilder, parametersUsedForMixpanel, "trackingId", targeting.trackingId)
        addAndCollect(targetingBuilder, parametersUsedForMixpanel, "region", targeting.region)
        // Weather keys are added only for the Weather variant and only for readings that are
        // present, so a missing temperature leaves its key out rather than sending an empty value.
        if (dynamicTargeting is DynamicTargeting.Weather) {
            if (!dynamicTargeting.eventWeatherType.isNullOrEmpty()) {
                addAndCollect(
                    targetingBuilder, parametersUsedForMixpanel, "eventWeatherType", dynamicTargeting.eventWeatherType
                )
            }
            // Numbers are sent in Kotlin's Double text form, e.g. 21.0 becomes "21.0".
            dynamicTargeting.eventAirTemperatureCelsius?.let {
                addAndCollect(
                    targetingBuilder,
                    parametersUsedForMixpanel,
                    "eventAirTemperatureCelsius",
                    it.toDouble().toString()
                )
            }
            dynamicTargeting.eventWindSpeedMetersPerSecond?.let {
                addAndCollect(
                    targetingBuilder,
                    parametersUsedForMixpanel,
                    "eventWindSpeedMetersPerSecond",
                    it.toDouble().toString()
                )
            }
            dynamicTargeting.eventUvIndex?.let {
                addAndCollect(
                    targetingBuilder, parametersUsedForMixpanel, "eventUvIndex", it.toDouble().toString()
                )
            }
            // The daylight flag is sent as "true" or "false".
            dynamicTargeting.eventIsDaylight?.let {
                addAndCollect(
                    targetingBuilder, parametersUsedForMixpanel, "eventIsDaylight", it.toString()
                )
            }
        }

        return parametersUsedForMixpanel
    }
}
