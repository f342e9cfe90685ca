package com.bellenor.sdk.domain.model.location

import kotlinx.serialization.Serializable

@Serializable
internal data class TimeZoneAsset(
    public val tz: String,
    public val en: String,
    public val de: String,
    public val no: String,
) {
    public fun toDomain(language: String): SearchedTimeZone {
        // Matching is exact and case-sensitive, so both "DE" and "fr" fall back to the en name.
        val name: String = when (language) {
            "de" -> de
            "no" -> no
            else -> en
        }
        return SearchedTimeZone(tz, name)
    }
}
