/*
 * Decides whether a country code supports availability requests by matching it, uppercased,
 * against a fixed set; a null or empty code never does.
 */
package com.bellenor.app

object CountryConfig {

    private val availabilityRequestSupportedCountries: Set<String> =
        setOf("GBR")

    fun supportAvailabilityRequest(country: String?): Boolean {
        if (country.isNullOrEmpty()) return false

        return availabilityRequestSupportedCountries
            .contains(country.uppercase())
    }
}
