/*
 * Holds the parameters of one ad request and serializes them into the JSON body sent to the ad
 * server. create() builds an instance from AdTargeting and blanks the personal targeting fields
 * unless the user is an adult who allowed targeting; createForVast() reuses it with no zones,
 * account, limit or dynamic targeting. toJsonObject() writes the request-level keys and nests the
 * toAbdkJson() object under "_abdk_json". Optional values are left out when they are null or
 * empty, rather than sent as empty.
 */
package com.bellenor.ad

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class AdParams(

    /** Account or user id, which identifies the request */
    val ID: String?,
    val zoneIDs: Set<String>?,

    // Targeting parameters

    /** @param Number of ads for zone. Specifies maximum number of ads returned for a zone. */
    val limit: Int?,
    val age: Int?,
    val gender: String?,
    val locale: String?,
    val countryCode: String?,
    val roles: Set<String>?,
    val groupActivities: Set<String>?,
    val groupAgeGroups: Set<String>?,
    val tosVersion: Int?,
    val appVersion: String,
    val appBuildNumber: Int?,
    val groupActivityContext: String,
    val groupAgeGroupContext: String,
    val targetingAllowed: Boolean,
    val ageNotForTargeting: Int,
    val trackingId: String,
    val dynamicTargeting: DynamicTargeting?,
) {
    /**
     * Copies each string into a Gson array in the set's iteration order.
     */
    private fun toJsonArray(values: Set<String>): JsonArray {
        val res = JsonArray()
        values.forEach { value -> res.add(value) }
        return res
    }

    /**
     * The keys "platform", "targetingAllowed" (as 1 or 0) and "ageNotForTargeting" are always
     * written; every other key appears only when it has a value. For example, a 30-year-old who
     * refused targeting gets targetingAllowed 0 and ageNotForTargeting 30, with no "age" key,
     * because create() nulled it.
     */
    fun toAbdkJson(): JsonObject {
        val res = JsonObject()
        res.addProperty("platform", "Android")
        res.addProperty("targetingAllowed", if (targetingAllowed) 1 else 0)
        res.addProperty("ageNotForTargeting", ageNotForTargeting)
        age?.let { res.addProperty("age", it) }
        if (!gender.isNullOrEmpty()) res.addProperty("gender", gender)
        if (!locale.isNullOrEmpty()) res.addProperty("locale", locale)
        if (!countryCode.isNullOrEmpty()) res.addProperty("countryCode", countryCode)
        if (!roles.isNullOrEmpty()) res.add("roles", toJsonArray(roles))
        if (!groupActivities.isNullOrEmpty()) res.add("groupActivities", toJsonArray(groupActivities))
        if (!groupAgeGroups.isNullOrEmpty()) res.add("groupAgeGroups", toJsonArray(groupAgeGroups))
        tosVersion?.let { res.addProperty("tosVersion", it) }
        if (appVersion.isNotEmpty()) res.addProperty("appVersion", appVersion)
        appBuildNumber?.let { res.addProperty("appBuildNumber", it) }
        if (groupActivityContext.isNotEmpty()) res.addProperty("groupActivityContext", groupActivityContext)
        if (groupAgeGroupContext.isNotEmpty()) res.addProperty("groupAgeGroupContext", groupAgeGroupContext)
        if (trackingId.isNotEmpty()) res.addProperty("trackingId", trackingId)
        // Only the Weather subtype adds keys, so any other DynamicTargeting value adds nothing
        // here.
        if (dynamicTargeting is DynamicTargeting.Weather) {
            val weather = dynamicTargeting
            if (!weather.eventWeatherType.isNullOrEmpty()) res.addProperty("eventWeatherType", weather.eventWeatherType)
            // Numeric weather values are written as doubles, so a temperature of 21 is sent as
            // 21.0.
            weather.eventAirTemperatureCelsius?.let { value -> res.addProperty("eventAirTemperatureCelsius", value.toDouble()) }
            weather.eventWindSpeedMetersPerSecond?.let { value -> res.addProperty("eventWindSpeedMetersPerSecond", value.toDouble()) }
            weather.eventUvIndex?.let { value -> res.addProperty("eventUvIndex", value.toDouble()) }
            // The daylight flag is sent as 1 or 0, the same encoding used for targetingAllowed.
            weather.eventIsDaylight?.let { value -> res.addProperty("eventIsDaylight", if (value) 1 else 0) }
        }
        return res
    }

    /**
     * Request-level object; "type" and "output_json_template_params" are always present, and the
     * targeting object is nested under "_abdk_json".
     */
    fun toJsonObject(): JsonObject {
        val res = JsonObject()
        res.addProperty("type", "json")
        res.addProperty("output_json_template_params", true)
        ID?.let { res.addProperty("ID", it) }
        zoneIDs?.let { res.add("zoneIDs", toJsonArray(it)) }
        // With limit 3 and zones {"a","b"}, this writes "ads":"all" and "limit":{"a":3,"b":3}. A
        // null, zero or negative limit writes neither key. If zoneIDs is null, "limit" is an empty
        // object.
        if (limit != null && limit > 0) {
            res.addProperty("ads", "all")
            val limitObj = JsonObject()
            zoneIDs?.forEach { zone -> limitObj.addProperty(zone, limit) }
            res.add("limit", limitObj)
        }
        res.add("_abdk_json", toAbdkJson())
        return res
    }

    companion object {

        /**
         * Example: at age 17 with targetingAllowed true, adult is false, so age, gender, locale
         * and the other personal fields become null. ageNotForTargeting is still 17, and
         * targetingAllowed stays true. The app version and build number are fixed literals rather
         * than values taken from the arguments.
         */
        fun create(
            zoneIds: Set<String>?,
            accountId: String?,
            targeting: AdTargeting,
            limit: Int?,
            groupActivity: String,
            groupType: String,
            dynamicTargeting: DynamicTargeting?,
        ): AdParams {
            // Targeting data is only sent for adults who allowed targeting.
            val adult = targeting.age >= 18 && targeting.targetingAllowed
            return AdParams(
                accountId,
                zoneIds,
                limit,
                age = if (adult) targeting.age else null,
                gender = if (adult) targeting.gender else null,
                locale = if (adult) targeting.locale else null,
                countryCode = if (adult) targeting.countryCode else null,
                roles = if (adult) targeting.roles else null,
                groupActivities = if (adult) targeting.groupActivities else null,
                groupAgeGroups = if (adult) targeting.groupAgeGroups else null,
                tosVersion = if (adult) targeting.tosVersion else null,
                appVersion = "4.33.0",
                appBuildNumber = 2189,
                groupActivityContext = groupActivity,
                groupAgeGroupContext = groupType,
                targetingAllowed = targeting.targetingAllowed,
                ageNotForTargeting = targeting.age,
                trackingId = targeting.trackingId,
                dynamicTargeting = dynamicTargeting,
            )
        }

        /**
         * With a null account, toJsonObject() also omits "ID", so the request only carries the
         * targeting object and the fixed request keys.
         */
        fun createForVast(
            targeting: AdTargeting,
            groupActivity: String,
            groupType: String,
        ): AdParams {
            // VAST requests carry no zone IDs, limit or dynamic targeting
            return create(
                zoneIds = null,
                accountId = null,
                targeting = targeting,
                limit = null,
                groupActivity = groupActivity,
                groupType = groupType,
                dynamicTargeting = null,
            )
        }
    }
}
