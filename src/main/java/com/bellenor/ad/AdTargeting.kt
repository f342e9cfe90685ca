/*
 * Data class bundling user, group and consent values for ad targeting, compared by value across
 * all thirteen fields.
 */
package com.bellenor.ad

data class AdTargeting(
    val age: Int,
    val ageBucket: String?,
    val gender: String,
    val locale: String,
    val countryCode: String,
    val lastAccessedGroupActivity: String,
    val roles: Set<String>,
    val groupActivities: Set<String>,
    val groupAgeGroups: Set<String>,
    val tosVersion: Int,
    val targetingAllowed: Boolean,
    val trackingId: String,
    val region: String,
)
